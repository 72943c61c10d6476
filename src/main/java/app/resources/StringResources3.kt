/*
 * A third table of generated string entries under the names the app uses. The four _specific and
 * required_ names come first and the alphabetical run follows. Lazy and plain fields are mixed
 * throughout, so each caller must match the form of the entry it reads.
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** Kotlin form of the decompiled StringResources3.java: the generated resource accessors under the names the app reads them by. */
object StringResources3 {
    /**
     * date_range_specific, document_number_specific, document_type_specific and
     * required_customer_number are all Lazy. Nothing is evaluated from Res.string for them until
     * value is first called, and that first result is kept.
     */
    @JvmField val date_range_specific: Lazy<StringResource> = lazy { Res.string.date_range_specific }
    @JvmField val document_number_specific: Lazy<StringResource> = lazy { Res.string.document_number_specific }
    @JvmField val document_type_specific: Lazy<StringResource> = lazy { Res.string.document_type_specific }
    @JvmField val required_customer_number: Lazy<StringResource> = lazy { Res.string.required_customer_number }
    @JvmField val addressLabel: Lazy<StringResource> = lazy { Res.string.addressLabel }
    @JvmField val contractDataTitle: Lazy<StringResource> = lazy { Res.string.contractDataTitle }
    @JvmField val contractNameLabel: Lazy<StringResource> = lazy { Res.string.contractNameLabel }
    /**
     * A plain field, evaluated as soon as StringResources3 is first touched, even if only one of
     * its Lazy members is wanted.
     */
    @JvmField val correction: StringResource = Res.string.correction
    @JvmField val counterTitle: Lazy<StringResource> = lazy { Res.string.counterTitle }
    @JvmField val dataChangeFailureTitle: StringResource = Res.string.dataChangeFailureTitle
    @JvmField val documentAmountLabel: StringResource = Res.string.documentAmountLabel
    @JvmField val electricityLabel: Lazy<StringResource> = lazy { Res.string.electricityLabel }
    @JvmField val electronicInvoice: Lazy<StringResource> = lazy { Res.string.electronicInvoice }
    @JvmField val email_registered: StringResource = Res.string.email_registered
    @JvmField val enter_amount_zl: StringResource = Res.string.enter_amount_zl
    @JvmField val enterMeterFailureTitle: Lazy<StringResource> = lazy { Res.string.enterMeterFailureTitle }
    @JvmField val input_email_cant_same: StringResource = Res.string.input_email_cant_same
    @JvmField val input_email_different: StringResource = Res.string.input_email_different
    @JvmField val input_email_wrong: StringResource = Res.string.input_email_wrong
    @JvmField val invoiceEmailLabel: Lazy<StringResource> = lazy { Res.string.invoiceEmailLabel }
    @JvmField val registrationSuccessDescription: StringResource = Res.string.registrationSuccessDescription
    @JvmField val renewalTileTitle: StringResource = Res.string.renewalTileTitle
    @JvmField val returnLabel: Lazy<StringResource> = lazy { Res.string.returnLabel }
    @JvmField val undueBalanceLabel: Lazy<StringResource> = lazy { Res.string.undueBalanceLabel }
    /**
     * The name is upper-case, but it is a normal property pointing at Res.string.USE_WEBSITE. The
     * generated entry has the same case, so the two names match exactly.
     */
    @JvmField val USE_WEBSITE: StringResource = Res.string.USE_WEBSITE
}
