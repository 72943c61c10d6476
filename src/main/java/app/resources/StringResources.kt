/*
 * Maps each name the app reads strings by onto the entry of the generated Res.string table with
 * the same name, so callers hold a StringResource handle and the text itself is only looked up for
 * the current locale when a Compose resources function resolves that handle. Entries come in three
 * forms. A plain @JvmField evaluates its Res.string entry when the object is first initialised. A
 * Lazy evaluates its entry on the first call to value and keeps it. One function evaluates its
 * entry on every call. Java callers see each @JvmField as a static field of the object.
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** Kotlin form of the decompiled StringResources.java: the generated resource accessors under the names the app reads them by. */
object StringResources {
    /**
     * Plain fields like this one are all evaluated together the first time any member of
     * StringResources is touched, including when only a Lazy member is wanted.
     */
    @JvmField val payForAllCheckboxText: StringResource = Res.string.payForAllCheckboxText
    @JvmField val stringResourceC3: StringResource = Res.string.stringResourceC3
    @JvmField val accountNumbersForPayment: StringResource = Res.string.accountNumbersForPayment
    /**
     * Lazy, so callers read allDay.value. Res.string.allDay is evaluated on that first read and
     * the same handle is returned afterwards. The default lazy mode synchronises the first read
     * across threads.
     */
    @JvmField val allDay: Lazy<StringResource> = lazy { Res.string.allDay }
    @JvmField val balanceDetails: StringResource = Res.string.balanceDetails
    @JvmField val biometric_not_supported: StringResource = Res.string.biometric_not_supported
    @JvmField val change_email_dialog_info: StringResource = Res.string.change_email_dialog_info
    fun changePinTitle(): StringResource = Res.string.changePinTitle
    @JvmField val confirmButton: StringResource = Res.string.confirmButton
    @JvmField val confirmButtonText: StringResource = Res.string.confirmButtonText
    @JvmField val contactNumberLabel: Lazy<StringResource> = lazy { Res.string.contactNumberLabel }
    @JvmField val contractDetails: StringResource = Res.string.contractDetails
    @JvmField val contractDetailsTitle: Lazy<StringResource> = lazy { Res.string.contractDetailsTitle }
    @JvmField val day: Lazy<StringResource> = lazy { Res.string.day }
    @JvmField val deleting_email: StringResource = Res.string.deleting_email
    @JvmField val emailLabel: StringResource = Res.string.emailLabel
    @JvmField val endOfProtectionDateLabel: Lazy<StringResource> = lazy { Res.string.endOfProtectionDateLabel }
    @JvmField val enter_phone_number: StringResource = Res.string.enter_phone_number
    @JvmField val entryG16: StringResource = Res.string.entryG16
    @JvmField val entryL1: StringResource = Res.string.entryL1
    @JvmField val go_to_app: StringResource = Res.string.go_to_app
    @JvmField val input_password_rule: StringResource = Res.string.input_password_rule
    @JvmField val input_payerNum_rule: StringResource = Res.string.input_payerNum_rule
    @JvmField val input_repeat_number_not_match: StringResource = Res.string.input_repeat_number_not_match
    @JvmField val input_repeat_password_not_match: StringResource = Res.string.input_repeat_password_not_match
    @JvmField val invoiceOrderTitle: StringResource = Res.string.invoiceOrderTitle
    @JvmField val lastAttemptError: Lazy<StringResource> = lazy { Res.string.lastAttemptError }
    @JvmField val paperInvoice: Lazy<StringResource> = lazy { Res.string.paperInvoice }
    @JvmField val password: StringResource = Res.string.password
    @JvmField val passwordLabel: StringResource = Res.string.passwordLabel
    @JvmField val payerNumberLabel: StringResource = Res.string.payerNumberLabel
    @JvmField val paymentDateLabel: StringResource = Res.string.paymentDateLabel
    @JvmField val paymentLabel: Lazy<StringResource> = lazy { Res.string.paymentLabel }
    @JvmField val paymentList: StringResource = Res.string.paymentList
    @JvmField val peselResource: StringResource = Res.string.peselResource
    /**
     * Upper-case like a constant but an ordinary val. const is not possible, since a
     * StringResource is neither a primitive nor a String.
     */
    @JvmField val PIN_HINT: StringResource = Res.string.PIN_HINT
    @JvmField val renewal_description: StringResource = Res.string.renewal_description
    @JvmField val renewal_open_page_button: StringResource = Res.string.renewal_open_page_button
    @JvmField val renewal_point: StringResource = Res.string.renewal_point
    @JvmField val renewal_title: StringResource = Res.string.renewal_title
    @JvmField val repeatPasswordLabel: StringResource = Res.string.repeatPasswordLabel
    @JvmField val repeatPinErrorHint: StringResource = Res.string.repeatPinErrorHint
    @JvmField val reset_password_description: StringResource = Res.string.reset_password_description
    @JvmField val reset_password_title: StringResource = Res.string.reset_password_title
    @JvmField val success_reset_password_email_sent: StringResource = Res.string.success_reset_password_email_sent
    // The registration form reads registration_title as its title and payer_number_info as the payer number's hint.
    @JvmField val registration_title: StringResource = Res.string.registration_title
    // The energy advisor screen reads it as its title.
    @JvmField val energyAdvisorTitle: StringResource = Res.string.energyAdvisorTitle
    @JvmField val payer_number_info: StringResource = Res.string.payer_number_info
    @JvmField val wrongPinError: Lazy<StringResource> = lazy { Res.string.wrongPinError }
}
