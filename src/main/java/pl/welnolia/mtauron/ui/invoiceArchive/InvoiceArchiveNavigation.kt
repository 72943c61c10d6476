/*
 * Contract for any screen that can open the invoice archive.
 */
package pl.welnolia.mtauron.ui.invoiceArchive

interface InvoiceArchiveNavigation {

    fun navigateToInvoiceArchive()
}
