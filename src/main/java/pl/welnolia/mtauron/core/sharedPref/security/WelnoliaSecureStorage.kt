/*
 * Declares read-write credentials and fast-login settings: two tokens, remaining attempts, a
 * nullable login type and a pin.
 */
package pl.welnolia.mtauron.core.sharedPref.security

import pl.welnolia.mtauron.core.models.FastLoginType

interface WelnoliaSecureStorage {
    var accessToken: String
    var refreshToken: String
    var availableFastLoginAttempts: Int
    var fastLoginType: FastLoginType?
    var pin: String
}
