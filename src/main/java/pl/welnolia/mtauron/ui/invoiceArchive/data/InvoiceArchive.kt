/*
 * Holds one archived invoice ready for display, with dates and usage already as strings, the
 * amount as a Double, and a download permission flag.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.data

class InvoiceArchive(val customerNumber: String, val documentType: String,
                     val documentTypeDescription: String, val documentNumber: String,
                     val documentSignature: String, val payment: Double,
                     val dueDateFormatted: String, val usage: String,
                     val createdDateFormatted: String, val canDownload: Boolean)
