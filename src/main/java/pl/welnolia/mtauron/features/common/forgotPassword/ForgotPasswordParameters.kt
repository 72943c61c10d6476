/*
 * Serializable single-flag argument handed to the forgot-password view model through Koin.
 */
package pl.welnolia.mtauron.features.common.forgotPassword

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordParameters(
    val goBackToLoginIfSuccess: Boolean,
)
