/*
 * Declares the contract between the invoices screen and its presenter. The methods that return an
 * Observable are event streams the presenter subscribes to when a view is attached. The other
 * methods are commands the presenter calls to update the screen.
 */
package pl.welnolia.mtauron.ui.paymentsView.invoice

import io.reactivex.Observable

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.base.PullToRefreshView
import pl.welnolia.mtauron.data.model.invoice.InvoiceDto
import pl.welnolia.mtauron.data.model.invoice.InvoiceFilter
import pl.welnolia.mtauron.ui.paymentsView.PaymentHeaderView

interface InvoicesView : MvpView, PullToRefreshView, PaymentHeaderView {

    /**
     * Receives a mutable copy of the invoices to display, already filtered and sorted.
     */
    fun setupInvoicesList(invoiceFilter: List<InvoiceDto>)

    fun changeFilterView(invoiceFilter: InvoiceFilter)

    /**
     * The argument is null if no filter has been chosen yet.
     */
    fun openFilterActivity(invoiceFilter: InvoiceFilter?)

    fun onFilterChanged(): Observable<InvoiceFilter>

    fun onOpenFilterClicked(): Observable<Any>

    fun changeInvoiceArchiveVisibility(isVisible: Boolean)

    fun moveInvoiceArchiveToTop()

    fun moveInvoiceArchiveToBottom()

    fun onError()

    fun onArchiveInvoiceClicked(): Observable<Any>

    fun setSwipeRefreshLayout()
}
