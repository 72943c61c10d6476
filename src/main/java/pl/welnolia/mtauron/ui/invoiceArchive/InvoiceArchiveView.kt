/*
 * Defines what the invoice archive presenter needs from its screen: click streams for downloading,
 * opening filters, deleting a filter and clearing all, plus calls that show invoices, the empty
 * state, errors and filters.
 */
package pl.welnolia.mtauron.ui.invoiceArchive

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchive
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.paymentsView.invoice.download.data.InvoiceFileData

interface InvoiceArchiveView : MvpView {

    fun downloadInvoiceClickStream(): Observable<InvoiceFileData>

    fun showInvoices(list: List<InvoiceArchive>)

    fun showNoInvoicesInfo()

    fun openInvoiceDownloadScreen(invoiceFileData: InvoiceFileData)

    fun showError()

    fun openFilterClicked(): Observable<Any>

    fun openFilterView(list: List<Filter>)

    fun showFilters(list: List<Filter>)

    /**
     * Emits the removed filter, which the presenter finds in its list by equality.
     */
    fun filterDeleteClicked(): Observable<Filter>

    fun clearAllFiltersClicked(): Observable<Any>
}
