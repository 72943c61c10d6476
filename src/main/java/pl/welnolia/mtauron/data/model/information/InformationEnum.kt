/*
 * Describes each success or confirmation message as a fixed set of string resource ids plus an
 * optional animation file name, so one constant carries everything needed to fill in that message.
 * Each entry sets only the optional fields it uses, and the rest stay null.
 */
package pl.welnolia.mtauron.data.model.information

import pl.welnolia.mtauron.R

/**
 * title and buttonText are required R.string ids. titleId, animationName and details default to
 * null, so any reader must handle their absence. Among the entries, only REGISTRATION_FINISH sets
 * details, and only PASSWORD_RESET and REGISTRATION_FINISH name an animation.
 */
enum class InformationEnum(
    val title: Int,
    val buttonText: Int,
    val titleId: Int? = null,
    val animationName: String? = null,
    val details: Int? = null
) {

    PASSWORD_RESET(
        title = R.string.forgotPasswordViewEmailSuccessInformation,
        buttonText = R.string.changePasswordLoginButtonText,
        animationName = "sendMailAnimation.json",
    ),
    /**
     * Uses the same title and button resources as SET_PIN_FROM_SETTINGS but sets no titleId, so
     * the two differ only by that field.
     */
    QUICK_LOGIN_SETUP_ON_STARTUP(
        title = R.string.pinConfigViewSuccessInformation,
        buttonText = R.string.endButtonText
    ),
    REGISTRATION_FINISH(
        title = R.string.registerConfirmationText,
        buttonText = R.string.endButtonText,
        animationName = "sendMailAnimation.json",
        details = R.string.verificationCodeSuccessEmailMessage
    ),
    CHANGE_PIN_FROM_SETTINGS(
        title = R.string.pinChangeSuccessInformationText,
        buttonText = R.string.endButtonText,
        titleId = R.string.pinConfigChangePinNumberText
    ),
    SET_PIN_FROM_SETTINGS(
        title = R.string.pinConfigViewSuccessInformation,
        buttonText = R.string.endButtonText,
        titleId = R.string.pinConfigSetPinNumberText
    ),
    CHANGE_PHONE_NUMBER(
        title = R.string.successChangePhoneNumberText,
        buttonText = R.string.endButtonText,
        titleId = R.string.changePhoneNumberViewTitle
    ),
    CHANGE_EMAIL_ADDRESS(
        title = R.string.successChangeEmailAddressText,
        buttonText = R.string.endButtonText,
        titleId = R.string.changeEmailAddressViewTitle
    ),
    CHANGE_CONTRACT_ADDRESS(
        title = R.string.successChangeContactAddressText,
        buttonText = R.string.endButtonText,
        titleId = R.string.changeAddressViewTitle
    ),
    CHANGE_E_INVOICE(
        title = R.string.successEInvoiceActivationText,
        buttonText = R.string.endButtonText,
        titleId = R.string.eInvoiceActivationTitle
    ),
    ORDER_CALL(
        title = R.string.successOrderCallText,
        buttonText = R.string.backButtonText,
        titleId = R.string.orderCallText
    ),
    UPDATE_PHONE(
        title = R.string.succesfullPhoneUpdateMessageText,
        buttonText = R.string.okText,
        titleId = R.string.updatePhoneNuberViewTitle
    )
}
