/*
 * Defines the contract between the payment archive list screen and its presenter. The presenter
 * pushes archives, filters, and loading, empty and error states in. It reads archive clicks,
 * pull-to-refresh and filter actions out as Rx streams.
 */
package pl.welnolia.mtauron.ui.paymentArchive.list

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive

interface PaymentArchiveView : MvpView {
    fun showPaymentArchives(payments: List<PaymentArchive>)

    fun archiveClicked(): Observable<PaymentArchive>

    fun pullToRefreshObservable(): Observable<Any>

    fun changeLoadingVisibility(isVisible: Boolean)

    fun changeNoItemsInfoVisibility(isVisible: Boolean)

    fun showError()

    fun filtersClicked(): Observable<Any>

    fun clearAllFiltersClicked(): Observable<Any>

    fun showFilters(filters: List<Filter>)

    fun filterDeleteClicked(): Observable<Filter>

    fun openFilterView(filters: List<Filter>)
}
