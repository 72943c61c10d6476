/*
 * Kinds of text-field filter; each key becomes the filterKey of a StringFilter.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter.data

enum class StringFieldFilter(val key:String) {
    CUSTOMER_NUMBER("customerNumber"),
    DOCUMENT_NUMBER("documentNumber"),
    PAYMENT_TYPE("paymentType"),
    DOCUMENT_TYPE("documentType")
}
