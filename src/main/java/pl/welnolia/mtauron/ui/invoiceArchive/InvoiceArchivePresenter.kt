/*
 * Drives the invoice archive screen. On attach it shows the active filters, loads customer numbers
 * into the customer-number filter, fetches invoices and subscribes to the view's click streams.
 * The observable filters list is the shared state: each reassignment refetches invoices and
 * redraws the active filters, so handlers assign a new list instead of only changing the old one.
 * Invoices are requested on the io scheduler with the active non-sort filters as a query map, then
 * sorted by issue date, mapped and shown on the main thread.
 */
package pl.welnolia.mtauron.ui.invoiceArchive

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.convertToDdMmYyDate
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.invoiceArchive.data.mapToInvoiceArchive
import pl.welnolia.mtauron.ui.invoiceArchive.filter.ArchiveInvoiceFilterPresenter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.MultiStringFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Order
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.SortDateCreationFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.StringFieldFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.toQueryMap

class InvoiceArchivePresenter(val dataSourceProvider: DataSourceProvider) :
    BasePresenter<InvoiceArchiveView>() {

    /**
     * Tracks only the latest invoice request, so a new fetch can remove it from the composite
     * before starting; remove also disposes it.
     */
    private var invoicesDisposable: Disposable? = null

    // Every change of the filter list reloads the invoices and refreshes the shown filters
    var filters by Delegates.observable(ArchiveInvoiceFilterPresenter.DEFAULT_FILTERS) { _, _, _ ->
        fetchInvoices()
        view?.showFilters(filterOutFilters())
    }


    override fun attachView(view: InvoiceArchiveView) {
        super.attachView(view)
        view.showFilters(filterOutFilters())
        // Customer numbers are written into the filter objects in place, without reassigning
        // filters, so they do not trigger a refetch.
        fetchCustomerNumberData()
        fetchInvoices()
        subscribeToUiEvents()
    }

    private fun fetchCustomerNumberData() {

        // Collects each contract's customer number, skipping contracts that have none. The result
        // becomes the choices of the first multi-string filter keyed to customer number. If no
        // such filter exists, nothing changes.
        dataSourceProvider
            .dataSource
            .getContractsSimple()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { list -> list.mapNotNull { it.customerIdNumbers?.customerNumber } }
            .subscribe({possibleValues ->
                filters.filterIsInstance<MultiStringFilter>()
                    .firstOrNull { it.filterKey == StringFieldFilter.CUSTOMER_NUMBER.key }
                    ?.let { it.possibleValues = possibleValues }
            }, {
                view?.showError()
            })
            .addTo(subscriptionCompositeDisposable)

    }

    /**
     * Only active filters are shown and sent as query parameters.
     */
    private fun filterOutFilters(): List<Filter> = filters.filter { it.isActive }

    private fun subscribeToUiEvents() {
        view?.downloadInvoiceClickStream()?.subscribe { invoiceFileData ->
            view?.openInvoiceDownloadScreen(invoiceFileData)
        }?.addTo(subscriptionCompositeDisposable)

        view?.openFilterClicked()?.subscribe {
            view?.openFilterView(filters)
        }?.addTo(subscriptionCompositeDisposable)

        view?.filterDeleteClicked()?.subscribe { filter ->
            filters = filters.toMutableList().also {
                // The copied list shares its filter objects, so the matching filter is deactivated
                // in place. Assigning the copy still fires the observer, even though the contents
                // are equal.
                it.firstOrNull { t -> t == filter }?.isActive = false
            }
        }?.addTo(subscriptionCompositeDisposable)

        view?.clearAllFiltersClicked()?.subscribe {
            filters = filters.toMutableList().also {
                // Every filter except the date sort filter is deactivated, so clearing keeps the
                // chosen sort order.
                it.filterNot { t -> t is SortDateCreationFilter }.forEach { t -> t.isActive = false }
            }
        }?.addTo(subscriptionCompositeDisposable)
    }

    fun fetchInvoices() {
        // The order defaults to ascending when there is no sort filter.
        val order = filters.filterIsInstance<SortDateCreationFilter>().firstOrNull()?.order ?: Order.ASC

        invoicesDisposable?.let { subscriptionCompositeDisposable.remove(it) }
        invoicesDisposable = dataSourceProvider
            .dataSource
            .getArchiveInvoices(filterOutFilters().filterNot { it is SortDateCreationFilter }.toQueryMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Sorting uses the converted issue dates. Null dates sort first when ascending and
                // last when descending.
                if (order == Order.ASC) it.sortedBy { dto ->
                    dto.issueDate?.convertToDdMmYyDate()
                }
                else it.sortedByDescending { dto -> dto.issueDate?.convertToDdMmYyDate() }
            }
            .map { it.map { dto -> with(dto) { mapToInvoiceArchive() } }.toMutableList() }
            .subscribe({ invoices ->
                if (invoices.isNotEmpty())
                    // An empty result shows the no-invoices info instead of an empty list.
                    view?.showInvoices(invoices)
                else
                    view?.showNoInvoicesInfo()
            }, {
                view?.showError()
            })
            .addTo(subscriptionCompositeDisposable)
    }
}
