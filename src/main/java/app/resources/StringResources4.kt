/*
 * A fourth table mapping app-side names one to one onto Res.string entries, with the same split
 * between eager @JvmField handles and Lazy holders read through value.
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** Kotlin form of the decompiled StringResources4.java: the generated resource accessors under the names the app reads them by. */
object StringResources4 {
    /**
     * Lazy, read as archivalFilterTitle.value. The generated entry is first evaluated then and
     * kept for later reads.
     */
    @JvmField val archivalFilterTitle: Lazy<StringResource> = lazy { Res.string.archivalFilterTitle }
    @JvmField val biometric_login: StringResource = Res.string.biometric_login
    @JvmField val customerNumberLabel: Lazy<StringResource> = lazy { Res.string.customerNumberLabel }
    @JvmField val dataChangeFailureMessage: StringResource = Res.string.dataChangeFailureMessage
    @JvmField val fabCall: Lazy<StringResource> = lazy { Res.string.fabCall }
    @JvmField val fastLoginSettingTitle: Lazy<StringResource> = lazy { Res.string.fastLoginSettingTitle }
    /**
     * filtersCollapsed and filtersExpanded are two separate eager handles. Choosing between them
     * by state is left to the code that reads them.
     */
    @JvmField val filtersCollapsed: StringResource = Res.string.filtersCollapsed
    @JvmField val filtersExpanded: StringResource = Res.string.filtersExpanded
    @JvmField val helpTitle: StringResource = Res.string.helpTitle
    @JvmField val interest: StringResource = Res.string.interest
    @JvmField val invoice: StringResource = Res.string.invoice
    @JvmField val invoiceTypeLabel: Lazy<StringResource> = lazy { Res.string.invoiceTypeLabel }
    @JvmField val logoutTitle: StringResource = Res.string.logoutTitle
    @JvmField val naturalGasLabel: Lazy<StringResource> = lazy { Res.string.naturalGasLabel }
    @JvmField val orderPhoneErrorSubtitle: StringResource = Res.string.orderPhoneErrorSubtitle
    @JvmField val paymentValueLabel: StringResource = Res.string.paymentValueLabel
    @JvmField val pinBlockedDescription: StringResource = Res.string.pinBlockedDescription
    @JvmField val pinBlockedTitle: StringResource = Res.string.pinBlockedTitle
    /**
     * The four registrationInfo entries are separate resources, so the description, both
     * highlights and the footnote each resolve to their own text.
     */
    @JvmField val registrationInfoDescription: StringResource = Res.string.registrationInfoDescription
    @JvmField val registrationInfoFirstHighlight: StringResource = Res.string.registrationInfoFirstHighlight
    @JvmField val registrationInfoFootnote: StringResource = Res.string.registrationInfoFootnote
    @JvmField val registrationInfoSecondHighlight: StringResource = Res.string.registrationInfoSecondHighlight
    @JvmField val settingsTitle: StringResource = Res.string.settingsTitle
    @JvmField val startText: StringResource = Res.string.startText
}
