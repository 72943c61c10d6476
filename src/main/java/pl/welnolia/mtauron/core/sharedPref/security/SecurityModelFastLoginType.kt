/*
 * The three fast-login modes a SecurityModel can record.
 */
package pl.welnolia.mtauron.core.sharedPref.security

enum class SecurityModelFastLoginType {
    None, Pin, Biometric
}
