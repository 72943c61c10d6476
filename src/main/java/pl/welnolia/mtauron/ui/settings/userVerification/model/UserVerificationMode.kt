/*
 * Lists the two verification modes a settings screen can choose between: password or PIN.
 */
package pl.welnolia.mtauron.ui.settings.userVerification.model

enum class UserVerificationMode {
    PASSWORD_VERIFICATION,
    PIN_VERIFICATION
}
