/*
 * Shows a list of InvoiceDto records with a payment header, a filter bar, an archive tile and
 * empty-state views, acting as the InvoicesView that InvoicesPresenter drives. The presenter is
 * attached in onViewCreated, asked for invoices on every onResume and pull-to-refresh, and
 * detached in onDestroyView. The presenter pulls user actions from this fragment as Observables
 * (archive tile clicks, filter changes, open-filter clicks). It pushes results back through
 * setupInvoicesList, onError and the layout-moving methods. Filters travel to FilterActivity in a
 * nested bundle and come back through onActivityResult into presenter.handleFilter.
 */
package pl.welnolia.mtauron.ui.paymentsView.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit.MILLISECONDS

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.android.switchVisibilityWithGone
import pl.welnolia.mtauron.data.model.invoice.InvoiceDto
import pl.welnolia.mtauron.data.model.invoice.InvoiceFilter
import pl.welnolia.mtauron.payment.countValueToPay
import pl.welnolia.mtauron.ui.filter.FilterActivity
import pl.welnolia.mtauron.ui.invoiceArchive.InvoiceArchiveNavigation
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.paymentsView.PaymentHeaderFragment
import pl.welnolia.mtauron.ui.paymentsView.invoice.adapter.AllInvoicesAdapter
import pl.welnolia.mtauron.ui.paymentsView.invoice.download.InvoiceDownloadActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.view.FilterComponentView
import pl.welnolia.placeholderrecyclerview.CustomRecyclerView

class InvoiceListFragment : PaymentHeaderFragment(), InvoicesView {
    /**
     * Koin's inject is lazy, so the presenter is built on first access. Its parameter is null when
     * the host activity does not implement InvoiceArchiveNavigation.
     */
    override val presenter: InvoicesPresenter by inject { parametersOf(activity as? InvoiceArchiveNavigation) }
    /**
     * Kept for the fragment's whole life, so setupAdapter only swaps the items and reattaches this
     * same instance.
     */
    override val itemsAdapter: AllInvoicesAdapter = AllInvoicesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invoices, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * throttleFirst passes the first click and drops any others within CLICK_DEBOUNCE
     * milliseconds, so a double tap yields one emission.
     */
    override fun onArchiveInvoiceClicked(): Observable<Any> {
        return RxView.clicks(requireView().findViewById<LinearLayout>(R.id.archiveInvoicesTile))
                .throttleFirst(InvoicesPresenter.CLICK_DEBOUNCE, MILLISECONDS)
    }

    /**
     * Stops the refresh spinner so a failed load does not leave it spinning, then switches the
     * list to its pull-to-refresh state.
     */
    override fun onError() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        showPullToRefresh()
    }

    override fun initAdapter() {
        super.initAdapter()
        requireView().findViewById<CustomRecyclerView>(R.id.invoicesList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun showPullToRefresh() {
        requireView().findViewById<CustomRecyclerView>(R.id.invoicesList)
                .showPullToRefresh()
    }

    /**
     * The filter, which may be null, is wrapped in an inner bundle under "invoiceFilter", and that
     * bundle is stored as the "bundle" extra.
     */
    override fun openFilterActivity(filter: InvoiceFilter?) {
        val intent = Intent(context, FilterActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("invoiceFilter", filter)
        intent.putExtra("bundle", bundle)
        startActivityForResult(intent, MainActivity.FILTERS_REQUEST_CODE)
    }

    override fun onFilterChanged(): Observable<InvoiceFilter> {
        return requireView().findViewById<FilterComponentView>(R.id.invoicesViewFilterList)
                .filterChangedPublishSubject
    }

    override fun onOpenFilterClicked(): Observable<Any> {
        return requireView().findViewById<FilterComponentView>(R.id.invoicesViewFilterList)
                .openFiltersClickedPublishSubject
                .throttleFirst(InvoicesPresenter.CLICK_DEBOUNCE, MILLISECONDS)
    }

    /**
     * Rebuilds the constraints from the container's current ones so that other links stay
     * unchanged. The tile is pinned to the container top, and the empty-state animation and the
     * list both hang below the tile. The old TOP links are cleared first so each view keeps a
     * single top anchor.
     */
    override fun moveInvoiceArchiveToTop() {
        with(ConstraintSet()) {
            clone(requireView().findViewById<ConstraintLayout>(R.id.fragmentContainer))
            clear(requireView().findViewById<LinearLayout>(R.id.archiveInvoicesTile).id, ConstraintSet.TOP)
            clear(requireView().findViewById<LottieAnimationView>(R.id.invoiceViewNonInvoicesAnimation).id, ConstraintSet.TOP)
            clear(requireView().findViewById<CustomRecyclerView>(R.id.invoicesList).id, ConstraintSet.TOP)
            connect(
                    requireView().findViewById<LinearLayout>(R.id.archiveInvoicesTile).id,
                    ConstraintSet.TOP,
                    requireView().findViewById<ConstraintLayout>(R.id.fragmentContainer).id,
                    ConstraintSet.TOP
            )
            connect(
                    requireView().findViewById<LottieAnimationView>(R.id.invoiceViewNonInvoicesAnimation).id,
                    ConstraintSet.TOP,
                    requireView().findViewById<LinearLayout>(R.id.archiveInvoicesTile).id,
                    ConstraintSet.BOTTOM
            )
            connect(
                    requireView().findViewById<CustomRecyclerView>(R.id.invoicesList).id,
                    ConstraintSet.TOP,
                    requireView().findViewById<LinearLayout>(R.id.archiveInvoicesTile).id,
                    ConstraintSet.BOTTOM
            )
            applyTo(requireView().findViewById(R.id.fragmentContainer))
        }
    }

    override fun changeInvoiceArchiveVisibility(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.archiveInvoicesTile).switchVisibilityWithGone(visible)
    }

    /**
     * Reverses the order of moveInvoiceArchiveToTop: the list sits under the filter bar and the
     * tile under the list. Only the TOP links of the tile and the list are reset here; the
     * animation's link from moveInvoiceArchiveToTop is left as it is.
     */
    override fun moveInvoiceArchiveToBottom() {
        with(ConstraintSet()) {
            clone(requireView().findViewById<ConstraintLayout>(R.id.fragmentContainer))
            clear(requireView().findViewById<LinearLayout>(R.id.archiveInvoicesTile).id, ConstraintSet.TOP)
            clear(requireView().findViewById<CustomRecyclerView>(R.id.invoicesList).id, ConstraintSet.TOP)
            connect(
                    requireView().findViewById<CustomRecyclerView>(R.id.invoicesList).id,
                    ConstraintSet.TOP,
                    requireView().findViewById<FilterComponentView>(R.id.invoicesViewFilterList).id,
                    ConstraintSet.BOTTOM
            )
            connect(
                    requireView().findViewById<LinearLayout>(R.id.archiveInvoicesTile).id,
                    ConstraintSet.TOP,
                    requireView().findViewById<CustomRecyclerView>(R.id.invoicesList).id,
                    ConstraintSet.BOTTOM
            )
            applyTo(requireView().findViewById(R.id.fragmentContainer))
        }
    }

    /**
     * Only an OK result for FILTERS_REQUEST_CODE is handled. If the result carries no data intent,
     * handleFilter receives null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == MainActivity.FILTERS_REQUEST_CODE) {
            presenter.handleFilter(
                    data?.getParcelableExtra(
                            "invoiceFilter"
                    )
            )
        }
    }

    /**
     * Called by the presenter so the filter bar shows the filter it currently holds.
     */
    override fun changeFilterView(filter: InvoiceFilter) {
        requireView().findViewById<FilterComponentView>(R.id.invoicesViewFilterList)
                ?.setInvoiceFilter(filter)
    }

    /**
     * Refetches on every resume, so returning from FilterActivity or the download screen reloads
     * the list.
     */
    override fun onResume() {
        super.onResume()
        presenter.getMyInvoices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before the payment-check subscription starts, and it is detached
        // again in onDestroyView.
        presenter.attachView(this)
        presenter.subscribeToAllPaymentCheck()
        setSwipeRefreshLayout()
        setupTitle()
        setInvoiceClickListener()
    }

    /**
     * The color scheme is set inside the listener, so it is applied when a refresh is triggered
     * rather than at setup.
     */
    override fun setSwipeRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                .setOnRefreshListener {
                    presenter.getMyInvoices()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                            .setColorSchemeColors(
                                    resources.getColor(R.color.dark_hot_pink)
                            )
                }
    }

    /**
     * Three outcomes. Example: with no invoices and no filter, the empty animation and text appear
     * and the archive tile moves to the top. With invoices, the list and filter bar are shown.
     * With no invoices but an active filter, the else branch runs, and then
     * handleNoInvoicesAfterFilteringView shows the no-results text and hides the list again.
     */
    override fun setupInvoicesList(invoices: List<InvoiceDto>) {
        setupPaymentHeader(invoices)
        if (invoices.isEmpty() && isFilterNullOrEmpty()) {
            showEmptyInvoicesView()
        } else {
            requireView().findViewById<LottieAnimationView>(R.id.invoiceViewNonInvoicesAnimation).setGone()
            requireView().findViewById<TextView>(R.id.invoiceViewNonInvoicesToPayText).setGone()
            requireView().findViewById<CustomRecyclerView>(R.id.invoicesList).show()
            setupAdapter(invoices)
            requireView().findViewById<FilterComponentView>(R.id.invoicesViewFilterList).show()
        }
        // The amount to pay is recomputed from the same list, so an empty list gives whatever
        // countValueToPay returns for no items.
        presenter.valueToPay = invoices.countValueToPay()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        // Must run after the branch above, because for a filtered empty list it overrides the list
        // visibility set there.
        handleNoInvoicesAfterFilteringView(invoices)
    }

    /**
     * True when the presenter holds no filter or an empty one. hasAnyActiveFilter returns the
     * opposite for the same filter.
     */
    private fun isFilterNullOrEmpty(): Boolean {
        return this.presenter.invoiceFilter == null || this.presenter.invoiceFilter?.isEmpty() == true
    }

    /**
     * Always sets the no-results text to either shown or gone, so a text left from an earlier
     * filtered load is cleared.
     */
    private fun handleNoInvoicesAfterFilteringView(invoices: List<InvoiceDto>) {
        if (invoices.isEmpty() && hasAnyActiveFilter()) {
            requireView().findViewById<TextView>(R.id.invoiceViewNoInvoicesAfterFilter).show()
            hideInvoiceList()
        } else {
            requireView().findViewById<TextView>(R.id.invoiceViewNoInvoicesAfterFilter).setGone()
        }
    }

    private fun hasAnyActiveFilter(): Boolean {
        return this.presenter.invoiceFilter != null && !this.presenter.invoiceFilter!!.isEmpty()
    }

    private fun showEmptyInvoicesView() {
        hideInvoiceList()
        requireView().findViewById<LottieAnimationView>(R.id.invoiceViewNonInvoicesAnimation).show()
        requireView().findViewById<TextView>(R.id.invoiceViewNonInvoicesToPayText).show()
        requireView().findViewById<TextView>(R.id.invoiceViewNoInvoicesAfterFilter).setGone()
        moveInvoiceArchiveToTop()
    }

    /**
     * Keeps the top padding and zeroes the other sides. The list is made invisible rather than
     * gone, so it keeps its place for views constrained to it.
     */
    private fun hideInvoiceList() {
        requireView().findViewById<CustomRecyclerView>(R.id.invoicesList).setPadding(
                0,
                requireView().findViewById<CustomRecyclerView>(R.id.invoicesList).paddingTop,
                0,
                0
        )
        requireView().findViewById<CustomRecyclerView>(R.id.invoicesList).setInvisible()
    }

    /**
     * The items are updated before the adapter is assigned, so the list binds with the new data.
     */
    private fun setupAdapter(invoices: List<InvoiceDto>) {
        val invoicesList = requireView().findViewById<CustomRecyclerView>(R.id.invoicesList)
        itemsAdapter.updateAdapterItems(invoices)
        invoicesList.adapter = itemsAdapter
    }

    /**
     * Skipped silently when the host is not a MainActivity.
     */
    private fun setupTitle() {
        (activity as? MainActivity)?.apply {
            changeTitle(resources.getString(R.string.myInvoicesText))
        }
    }

    /**
     * The subscription goes into uiSubscriptionComposite, so its lifetime follows that composite
     * in the base class. Rapid taps on download within CLICK_DEBOUNCE milliseconds open one
     * screen.
     */
    private fun setInvoiceClickListener() {
        itemsAdapter
                .invoiceDownloadClick
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(InvoicesPresenter.CLICK_DEBOUNCE, MILLISECONDS)
                .subscribe { handleInvoiceClick(it) }
                .addTo(uiSubscriptionComposite)
    }

    /**
     * A download screen opens only for an invoice with a documentNumber. The invoice is passed as
     * a Serializable under "invoice", and the analytics event is logged before returning early.
     */
    private fun handleInvoiceClick(invoice: InvoiceDto?) {
        if (invoice?.documentNumber != null) {
            val bundle = Bundle()
            bundle.putSerializable("invoice", invoice)
            (activity as MainActivity).showActivityWithBundle(
                    InvoiceDownloadActivity::class.java,
                    bundle
            )
            context?.let {
                it.logFirebaseEvent(R.string.analyticsSeePdfAction)
                return
            }
        }
        // Reached when there is no document to open or the fragment has no context.
        onError()
    }

    companion object {
        /**
         * Tag and argument key exposed for other classes; neither is read inside this class.
         */
        const val FRAGMENT_TAG_INVOICES_LIST = "invoicesList"
        const val CONTRACT_NUMBER = "contract_number"
    }
}
