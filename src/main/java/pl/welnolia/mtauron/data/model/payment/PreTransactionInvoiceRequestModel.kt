/*
 * Wraps a list of PaymentInvoiceModel items in one data class.
 */
package pl.welnolia.mtauron.data.model.payment

data class PreTransactionInvoiceRequestModel(
    val invoices: List<PaymentInvoiceModel>
)
