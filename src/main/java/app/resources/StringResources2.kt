/*
 * A second table of the same kind. Each property hands out the Res.string entry of the same name,
 * either as a StringResource evaluated when the object is first touched or as a Lazy evaluated on
 * its first value call.
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** Kotlin form of the decompiled StringResources2.java: the generated resource accessors under the names the app reads them by. */
object StringResources2 {
    @JvmField val accidentReportTitle: StringResource = Res.string.accidentReportTitle
    /**
     * afterNoonPeak, beforeNoonPeak, night, notAfterBeforeNoonPeak, offPeak and peak are all Lazy,
     * so every reader goes through value.
     */
    @JvmField val afterNoonPeak: Lazy<StringResource> = lazy { Res.string.afterNoonPeak }
    @JvmField val beforeNoonPeak: Lazy<StringResource> = lazy { Res.string.beforeNoonPeak }
    @JvmField val changeEInvoiceErrorMessage: StringResource = Res.string.changeEInvoiceErrorMessage
    @JvmField val changeEInvoiceErrorTitle: StringResource = Res.string.changeEInvoiceErrorTitle
    /**
     * Unlike changeEInvoiceErrorMessage and changeEInvoiceErrorTitle just above, errorMessage and
     * errorTitle are Lazy and are read through value.
     */
    @JvmField val errorMessage: Lazy<StringResource> = lazy { Res.string.errorMessage }
    @JvmField val errorTitle: Lazy<StringResource> = lazy { Res.string.errorTitle }
    @JvmField val methodOfSettlementLabel: Lazy<StringResource> = lazy { Res.string.methodOfSettlementLabel }
    @JvmField val night: Lazy<StringResource> = lazy { Res.string.night }
    @JvmField val notAfterBeforeNoonPeak: Lazy<StringResource> = lazy { Res.string.notAfterBeforeNoonPeak }
    @JvmField val notificationsTitle: StringResource = Res.string.notificationsTitle
    @JvmField val offPeak: Lazy<StringResource> = lazy { Res.string.offPeak }
    @JvmField val peak: Lazy<StringResource> = lazy { Res.string.peak }
    @JvmField val plannedOutagesTitle: StringResource = Res.string.plannedOutagesTitle
    @JvmField val prescribeTitle: StringResource = Res.string.prescribeTitle
    @JvmField val registrationFailText: StringResource = Res.string.registrationFailText
    @JvmField val registrationFailTitle: StringResource = Res.string.registrationFailTitle
    @JvmField val saveLabel: StringResource = Res.string.saveLabel
    @JvmField val sendReading: StringResource = Res.string.sendReading
    @JvmField val serviceLabel: Lazy<StringResource> = lazy { Res.string.serviceLabel }
    @JvmField val skipText: StringResource = Res.string.skipText
    @JvmField val subtractLabel: Lazy<StringResource> = lazy { Res.string.subtractLabel }
    /**
     * sum is Lazy while tariffSum below is a plain field. A Lazy<StringResource> cannot be passed
     * where a StringResource is expected, so the two forms are not interchangeable at a call site.
     */
    @JvmField val sum: Lazy<StringResource> = lazy { Res.string.sum }
    @JvmField val tariffSum: StringResource = Res.string.tariffSum
    // About the application reads it for the item that opens the account removal page.
    @JvmField val remove_account: StringResource = Res.string.remove_account
    @JvmField val uncheckAllText: StringResource = Res.string.uncheckAllText
}
