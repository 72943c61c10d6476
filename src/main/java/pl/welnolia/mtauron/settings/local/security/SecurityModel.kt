/*
 * Holds serializable login security state in a deprecated form and maps it onto
 * AuthorizationModel.
 */
package pl.welnolia.mtauron.settings.local.security

import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.settings.local.account.AuthorizationModel
import pl.welnolia.mtauron.core.sharedPref.security.SecurityModelFastLoginType

@Deprecated("Use AuthorizationModel instead")
@Serializable
data class SecurityModel(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val fastLoginType: SecurityModelFastLoginType = SecurityModelFastLoginType.None,
    val pin: String? = null,
    val pinAttemptsLeft: Int = 3
) {
    companion object {
        /**
         * Copies all five fields unchanged, so a partly used pinAttemptsLeft carries over instead
         * of resetting to the default of 3; being declared inside the companion, this extension
         * must be in scope at the call site.
         */
        fun SecurityModel.toNew() =
            AuthorizationModel(
                accessToken = accessToken,
                refreshToken = refreshToken,
                fastLoginType = fastLoginType,
                pin = pin,
                pinAttemptsLeft = pinAttemptsLeft
            )
    }
}
