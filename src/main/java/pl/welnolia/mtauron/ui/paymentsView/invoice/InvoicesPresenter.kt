/*
 * Loads every invoice from the data source, marks each one for payment, and keeps two lists: the
 * full result and a filtered, sorted copy that is shown and handed to the payment base class. Once
 * a view is attached, the presenter subscribes to its event streams (filter changes, pay-all
 * toggle, open-filter and archive clicks) and adds each subscription to the shared composite
 * disposable. A filter that arrives before any invoices are loaded is only stored. The next
 * successful load applies it. Data-source calls run on the io scheduler and deliver their results
 * on the Android main thread.
 */
package pl.welnolia.mtauron.ui.paymentsView.invoice

import android.util.Log

import io.reactivex.rxkotlin.addTo

import io.reactivex.Single

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pl.welnolia.mtauron.core.utils.convertToDdMmYyDate
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.DateFilter
import pl.welnolia.mtauron.data.model.invoice.InvoiceDto
import pl.welnolia.mtauron.data.model.invoice.InvoiceFilter
import pl.welnolia.mtauron.data.model.payment.PreTransactionRequestModel
import pl.welnolia.mtauron.data.model.payment.PreTransactionResponseModel
import pl.welnolia.mtauron.payment.data.PaymentParent
import pl.welnolia.mtauron.ui.invoiceArchive.InvoiceArchiveNavigation
import pl.welnolia.mtauron.ui.paymentsView.PaymentPresenter

class InvoicesPresenter(dataSourceProvider: DataSourceProvider,
                        private val invoiceArchiveNavigation: InvoiceArchiveNavigation?) : PaymentPresenter<InvoicesView>(dataSourceProvider) {

    /**
     * Last non-null filter received from the view. It stays null until the first one arrives,
     * because handleFilter ignores nulls.
     */
    var invoiceFilter: InvoiceFilter? = null
    /**
     * Full list from the last successful load. Every filtering pass starts again from this list.
     */
    var originalInvoices = listOf<InvoiceDto>()
    /**
     * The list currently shown. It is replaced as a whole on each load or filter pass and is never
     * changed in place.
     */
    var currentInvoices = listOf<InvoiceDto>()

    companion object {
        const val CLICK_DEBOUNCE = 500L
    }

    /**
     * The payment base class works on the filtered list that is shown, not on originalInvoices.
     */
    override fun getPaymentsItems(): List<PaymentParent> = currentInvoices

    override fun getPreTransactionSingle(preTransactionRequestModel: PreTransactionRequestModel)
            : Single<PreTransactionResponseModel> =
            dataSourceProvider
                    .dataSource
                    .startPreTransactionInvoices(preTransactionRequestModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * If no view is attached, nothing is subscribed. The subscriber has no error handler.
     */
    private fun createFilterChangedDisposable() {
        view?.onFilterChanged()
                ?.subscribe { filterInvoices ->
                    handleFilter(filterInvoices)
                }
                ?.addTo(subscriptionCompositeDisposable)
    }

    override fun attachView(view: InvoicesView) {
        super.attachView(view)
        // Subscriptions are made after super.attachView, so they use the view that was just
        // attached.
        subscribeToUIEvents()
    }

    // An invoice passes when no contract type is selected or its type matches the selected one.
    private fun filterByType(invoiceDto: InvoiceDto): Boolean {
        return if (invoiceFilter?.contractType != null) {
            invoiceFilter?.contractType?.type == invoiceDto.contractType
        } else {
            invoiceFilter?.contractType == null
        }
    }

    private fun filterInvoices() {
        currentInvoices = getFilteredInvoicesList()
        view?.setupInvoicesList(currentInvoices.toMutableList())
    }

    private fun subscribeToUIEvents() {
        createFilterChangedDisposable()
        view?.payAllChecked()
                ?.subscribe {
                    // Only presses made by the user select or clear every payment, so changes to
                    // the checkbox made by code do not trigger this again.
                    if (it.isPressByUser) {
                        view?.allPaymentSelection(it.isChecked)
                    }
                }
                ?.addTo(subscriptionCompositeDisposable)
        view?.onOpenFilterClicked()
                ?.subscribe {
                    view?.openFilterActivity(invoiceFilter)
                }
                ?.addTo(subscriptionCompositeDisposable)

        view?.onArchiveInvoiceClicked()
                ?.subscribe({
                    invoiceArchiveNavigation?.navigateToInvoiceArchive()
                }, {
                    Log.e("click", it.toString())
                })
                ?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * Filters first, then sorts. Kotlin's sorts are stable and place null keys first when
     * ascending and last when descending. For example, with NEWEST_PAYMENT an invoice with no
     * paymentDate ends up at the bottom.
     */
    fun getFilteredInvoicesList(): List<InvoiceDto> {
        var filteredInvoices = originalInvoices.filter {
            filterByType(it)
        }
        when (invoiceFilter?.dateFilter) {
            DateFilter.OLDEST_PAYMENT ->
                filteredInvoices = filteredInvoices.sortedBy { it.payment.paymentDate?.convertToDdMmYyDate() }
            DateFilter.NEWEST_PAYMENT ->
                filteredInvoices = filteredInvoices.sortedByDescending { it.payment.paymentDate?.convertToDdMmYyDate() }
            DateFilter.OLDEST_CREATION ->
                filteredInvoices = filteredInvoices.sortedBy { it.dateOfIssue?.convertToDdMmYyDate() }
            DateFilter.NEWEST_CREATION ->
                filteredInvoices = filteredInvoices.sortedByDescending { it.dateOfIssue?.convertToDdMmYyDate() }
            // With no date filter, the list keeps the order it was loaded in.
            null -> {}
        }
        return filteredInvoices
    }

    fun handleFilter(invoiceFilter: InvoiceFilter?) {
        // A null filter is ignored, so the previous filter and view state stay as they were.
        invoiceFilter?.apply {
            this@InvoicesPresenter.invoiceFilter = this
            view?.changeFilterView(this)
            // Before the first load there is nothing to filter. getMyInvoices applies the stored
            // filter once data arrives.
            if (originalInvoices.isNotEmpty()) {
                filterInvoices()
            }
        }
    }

    fun getMyInvoices() {
        // The archive entry is hidden while the request runs and shown again on both success and
        // failure.
        view?.changeInvoiceArchiveVisibility(false)
        dataSourceProvider
                .dataSource
                .getAllInvoices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.moveInvoiceArchiveToBottom()
                    view?.changeInvoiceArchiveVisibility(true)
                    // Each invoice is preselected for payment before it is stored, so the first
                    // list shown has all of them checked.
                    it.forEach { invoiceDto -> invoiceDto.payment.isPaymentChecked = true }
                    originalInvoices = it
                    currentInvoices = it
                    // A filter set earlier is applied again, so reloading keeps the user's type
                    // selection and sort order.
                    if (invoiceFilter != null) {
                        handleFilter(invoiceFilter)
                    } else {
                        view?.setupInvoicesList(originalInvoices.toMutableList())
                    }
                }, {
                    // On failure the archive moves to the top and the payment header is reset. The
                    // lists keep their previous contents.
                    view?.moveInvoiceArchiveToTop()
                    view?.changeInvoiceArchiveVisibility(true)
                    view?.onError()
                    view?.resetPaymentHeader()
                    it.printStackTrace()
                })
                .addTo(subscriptionCompositeDisposable)
    }
}
