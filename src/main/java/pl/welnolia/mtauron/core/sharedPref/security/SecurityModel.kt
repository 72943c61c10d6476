/*
 * Serializable holder for tokens, fast-login choice, PIN and remaining PIN attempts; every field
 * has a default, with attempts starting at three.
 */
package pl.welnolia.mtauron.core.sharedPref.security

import kotlinx.serialization.Serializable

@Serializable
data class SecurityModel(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val fastLoginType: SecurityModelFastLoginType = SecurityModelFastLoginType.None,
    val pin: String? = null,
    val pinAttemptsLeft: Int = 3
)
