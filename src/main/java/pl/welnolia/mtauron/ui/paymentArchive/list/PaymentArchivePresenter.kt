/*
 * Presents the payment archive list and reacts to its UI events. On attach it shows the active
 * filters and loads customer numbers from the contracts into the customer-number filter. It then
 * fetches archive payments, sorts them locally by payment date and hands them to the view.
 * Reassigning filters from the delete and clear events triggers the observable delegate, which
 * reloads the list. Only the latest archive request stays live.
 */
package pl.welnolia.mtauron.ui.paymentArchive.list

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.convertToDdMmYyDate
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.MultiStringFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Order
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.SortDateCreationFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.StringFieldFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.toQueryMap
import pl.welnolia.mtauron.ui.paymentArchive.PaymentArchiveNavigation
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive
import pl.welnolia.mtauron.ui.paymentArchive.data.mapToPaymentArchive

class PaymentArchivePresenter(
    defaultFilters: List<Filter>,
    private val dataSourceProvider: DataSourceProvider,
    private val archiveNavigation: PaymentArchiveNavigation
) : BasePresenter<PaymentArchiveView>() {
    // Any change of the filters reloads the archive and refreshes the shown active filters
    var filters: List<Filter> by Delegates.observable(defaultFilters) { _, _, _ ->
        paymentArchiveList.clear()
        fetchPaymentArchive()
        view?.showFilters(filterOutFilters())
    }

    private val paymentArchiveList: MutableList<PaymentArchive> = mutableListOf()

    private var archiveDisposable: Disposable? = null

    private fun fetchCustomerNumberData() {
        dataSourceProvider
            .dataSource
            .getContractsSimple()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { contracts -> contracts.mapNotNull { it.customerIdNumbers?.customerNumber } }
            .subscribe(
                { possibleValues ->
                    filters
                        .filterIsInstance<MultiStringFilter>()
                        .firstOrNull { it.filterKey == StringFieldFilter.CUSTOMER_NUMBER.key }
                        ?.let {
                            // Mutates the filter object in place without reassigning filters, so
                            // the delegate does not fire and the archive must be fetched
                            // explicitly below.
                            it.possibleValues = possibleValues
                        }
                    fetchPaymentArchive()
                },
                { error ->
                    Log.e("błąd", error.toString())
                    // The archive is still loaded after a contracts failure; the customer-number
                    // filter simply keeps its previous possible values.
                    view?.showError()
                    fetchPaymentArchive()
                })
            .addTo(subscriptionCompositeDisposable)
    }

    private fun fetchPaymentArchive() {
        // Disposing the previous request keeps a slower, older response from overwriting the
        // results of a newer filter set.
        archiveDisposable?.dispose()
        view?.changeLoadingVisibility(true)

        // With no SortDateCreationFilter in the list, or one with a null order, the order falls
        // back to ascending.
        val sortingOrder = filters
            .filterIsInstance<SortDateCreationFilter>()
            .firstOrNull()?.order ?: Order.ASC

        // The sort filter is left out of the query map because ordering is done locally in the map
        // step below.
        archiveDisposable = dataSourceProvider
            .dataSource
            .getArchivePayments(filters
                .filter { it.isActive }
                .filter { it !is SortDateCreationFilter }
                .toQueryMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Items with no history item or payment date get a null key, which sortedBy places
                // first and sortedByDescending places last.
                if (sortingOrder == Order.ASC) {
                    it.sortedBy { item -> item.historyItem?.paymentDate?.convertToDdMmYyDate() }
                } else {
                    it.sortedByDescending { item -> item.historyItem?.paymentDate?.convertToDdMmYyDate() }
                }
            }
            .map { it.map { dto -> dto.mapToPaymentArchive() } }
            .doFinally {
                // doFinally hides the loader on success, on error and when the request is disposed
                // by a newer fetch.
                view?.changeLoadingVisibility(false)
            }
            .subscribe(
                {
                    paymentArchiveList.clear()
                    paymentArchiveList.addAll(it)
                    view?.changeNoItemsInfoVisibility(paymentArchiveList.isEmpty())
                    // A copy is passed so the view cannot change the presenter's list.
                    view?.showPaymentArchives(paymentArchiveList.toMutableList())
                },
                { error ->
                    Log.e("błąd", error.toString())
                    view?.showError()
                }
            ).addTo(subscriptionCompositeDisposable)
    }

    private fun filterOutFilters(): List<Filter> {
        return filters.filter {
            it.isActive
        }
    }

    override fun attachView(view: PaymentArchiveView) {
        super.attachView(view)

        // Filters are shown at once, before any data arrives.
        view.showFilters(filterOutFilters())

        fetchCustomerNumberData()

        subscribeToUiEvents()
    }

    private fun subscribeToUiEvents() {
        view?.archiveClicked()?.subscribe { archive ->
            archiveNavigation.navigateToDetails(archive)
        }?.addTo(subscriptionCompositeDisposable)

        view?.pullToRefreshObservable()?.subscribe {
            paymentArchiveList.clear()
            fetchPaymentArchive()
        }?.addTo(subscriptionCompositeDisposable)

        view?.filtersClicked()?.subscribe {
            view?.openFilterView(filters)
        }?.addTo(subscriptionCompositeDisposable)

        view?.filterDeleteClicked()?.subscribe { filter ->
            val filters = this.filters.toMutableList()
            // toMutableList copies only the list, so setting isActive changes the same filter
            // object. The reassignment below is what fires the delegate and reloads.
            filters
                .firstOrNull { it == filter }
                ?.isActive = false

            this.filters = filters
        }?.addTo(subscriptionCompositeDisposable)

        view?.clearAllFiltersClicked()?.subscribe {
            val filters = this.filters.toMutableList()
            // The sort filter stays active, so clearing all filters keeps the chosen date order.
            filters
                .filter { it !is SortDateCreationFilter }
                .forEach { it.isActive = false }

            this.filters = filters
        }?.addTo(subscriptionCompositeDisposable)
    }
}
