package pl.welnolia.mtauron.ui.invoiceArchive

import nd.n_2
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchive
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.paymentsView.invoice.download.data.InvoiceFileData

interface InvoiceArchiveView : MvpView {

    fun downloadInvoiceClickStream(): n_2<InvoiceFileData>

    fun showInvoices(list: List<InvoiceArchive>)

    fun showNoInvoicesInfo()

    fun openInvoiceDownloadScreen(invoiceFileData: InvoiceFileData)

    fun showError()

    /**
     * The emitted value carries no data; only the click matters.
     */
    fun openFilterClicked(): n_2<Any>

    fun openFilterView(list: List<Filter>)

    fun showFilters(list: List<Filter>)

    /**
     * Emits the filter the user removed; the presenter deactivates it.
     */
    fun filterDeleteClicked(): n_2<Filter>

    fun clearAllFiltersClicked(): n_2<Any>
}
