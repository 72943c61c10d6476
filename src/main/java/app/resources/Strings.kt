/*
 * The largest of the string tables. Each property exposes one entry of the generated Res.string
 * table, mostly as an eager StringResource fixed when the object is first used and in a few cases
 * as a Lazy resolved on its first value call. All but one property carry the generated entry's own
 * name; compareYourOffer is the exception.
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** Kotlin form of the decompiled Strings.java: the generated resource accessors under the names the app reads them by. */
object Strings {
    @JvmField val aboutApplication: StringResource = Res.string.aboutApplication
    /**
     * aboutApplicationTitle is Lazy while aboutApplication and aboutApplicationVersion around it
     * are eager, so only this one of the three is read through value.
     */
    @JvmField val aboutApplicationTitle: Lazy<StringResource> = lazy { Res.string.aboutApplicationTitle }
    @JvmField val aboutApplicationVersion: StringResource = Res.string.aboutApplicationVersion
    /**
     * The matching accountNumbersForPayment lives in StringResources as an eager field, while this
     * title is Lazy.
     */
    @JvmField val accountNumbersForPaymentTitle: Lazy<StringResource> = lazy { Res.string.accountNumbersForPaymentTitle }
    // The phone number change reads it, newPhoneNumberLabel and repeatPhoneNumberLabel as its fields' labels.
    @JvmField val currentPhoneNumberLabel: StringResource = Res.string.currentPhoneNumberLabel
    @JvmField val agreementChanges: StringResource = Res.string.agreementChanges
    @JvmField val agreementDetails: StringResource = Res.string.agreementDetails
    // About the application reads it for the item that opens the log-out-and-delete-data dialog.
    @JvmField val hard_logout_menu: StringResource = Res.string.hard_logout_menu
    /**
     * back and backButtonText below are distinct resources, each with its own handle.
     */
    @JvmField val back: StringResource = Res.string.back
    @JvmField val balanceDetailsTitle: Lazy<StringResource> = lazy { Res.string.balanceDetailsTitle }
    @JvmField val callHelpTitle: Lazy<StringResource> = lazy { Res.string.callHelpTitle }
    @JvmField val changePhoneNumberButtonTitle: StringResource = Res.string.changePhoneNumberButtonTitle
    @JvmField val clientAddress: StringResource = Res.string.clientAddress
    @JvmField val closeInfoText: StringResource = Res.string.closeInfoText
    /**
     * The one renamed entry. The Kotlin name is camel case while the generated entry is
     * compare_your_offer, so a search for either name alone misses the other.
     */
    @JvmField val compareYourOffer: StringResource = Res.string.compare_your_offer
    @JvmField val dateOfIssueTitle: StringResource = Res.string.dateOfIssueTitle
    @JvmField val defaultMeterName: StringResource = Res.string.defaultMeterName
    @JvmField val dialogSecondaryButton: StringResource = Res.string.dialogSecondaryButton
    @JvmField val documentNumberLabel: StringResource = Res.string.documentNumberLabel
    @JvmField val documentNumberTitle: StringResource = Res.string.documentNumberTitle
    @JvmField val documentTypeTitle: StringResource = Res.string.documentTypeTitle
    @JvmField val enterMeterG20: StringResource = Res.string.enterMeterG20
    @JvmField val backButtonText: StringResource = Res.string.backButtonText
    /**
     * Eager like every non-Lazy field here. Its handle is fixed when Strings is first touched, but
     * the text is only looked up when the handle is resolved.
     */
    @JvmField val forceUpdateMessage: StringResource = Res.string.forceUpdateMessage
    @JvmField val forgot_password_toolbar_title: StringResource = Res.string.forgot_password_toolbar_title
    @JvmField val iconOne25: StringResource = Res.string.iconOne25
    @JvmField val iconTwo26: StringResource = Res.string.iconTwo26
    @JvmField val k24Back: Lazy<StringResource> = lazy { Res.string.k24Back }
    @JvmField val log_out: StringResource = Res.string.log_out
    @JvmField val myMeterG16: StringResource = Res.string.myMeterG16
    @JvmField val newestVersionMessage: StringResource = Res.string.newestVersionMessage
    @JvmField val newestVersionTitle: StringResource = Res.string.newestVersionTitle
    @JvmField val pokTitle: Lazy<StringResource> = lazy { Res.string.pokTitle }
    @JvmField val politic_wbs_update: StringResource = Res.string.politic_wbs_update
    @JvmField val ppeNumberLabel: StringResource = Res.string.ppeNumberLabel
    @JvmField val sendG20: StringResource = Res.string.sendG20
    @JvmField val sortTitle: StringResource = Res.string.sortTitle
    @JvmField val sthWentWrongG3: StringResource = Res.string.sthWentWrongG3
    // The phone number change reads it as its success screen's title.
    @JvmField val phoneNumberChangedSuccess: StringResource = Res.string.phoneNumberChangedSuccess
    // The update dialogs read it as their title.
    @JvmField val updateDialogTitle: StringResource = Res.string.updateDialogTitle
    @JvmField val newPhoneNumberLabel: StringResource = Res.string.newPhoneNumberLabel
    @JvmField val updateAvailableMessage: StringResource = Res.string.updateAvailableMessage
    /**
     * A separate entry from phoneNumberChangedSuccess above, so each resolves its own text.
     */
    @JvmField val updatePhoneNumberSuccessMessage: StringResource = Res.string.updatePhoneNumberSuccessMessage
    @JvmField val updatePhoneNumberTitle: StringResource = Res.string.updatePhoneNumberTitle
    @JvmField val repeatPhoneNumberLabel: StringResource = Res.string.repeatPhoneNumberLabel
}
