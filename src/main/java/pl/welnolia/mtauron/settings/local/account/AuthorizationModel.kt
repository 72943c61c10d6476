/*
 * Serializable authorization state holding optional tokens, a PIN and the fast-login type; a fresh
 * instance starts with no fast login and three PIN attempts.
 */
package pl.welnolia.mtauron.settings.local.account

import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.sharedPref.security.SecurityModelFastLoginType

@Serializable
data class AuthorizationModel(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val fastLoginType: SecurityModelFastLoginType = SecurityModelFastLoginType.None,
    val pin: String? = null,
    val pinAttemptsLeft: Int = 3,
)
