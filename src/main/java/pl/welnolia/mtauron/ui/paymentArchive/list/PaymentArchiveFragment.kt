/*
 * Shows the payment archive list and acts as the view for PaymentArchivePresenter, attaching it
 * once the layout exists. User actions leave the fragment as observables: pull-to-refresh through
 * a private subject, item taps from the adapter, and filter opening, deletion and clear-all from
 * the filters view. The filter screen opens as PaymentFilterActivity with the presenter's current
 * filters, and an OK result replaces presenter.filters. The presenter drives the screen back
 * through the show and change methods: the list, loading spinner and placeholder, the empty-list
 * notice, the error state and the active filters.
 */
package pl.welnolia.mtauron.ui.paymentArchive.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_archive_payment.*
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.core.utils.android.switchVisibilityWithGone
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.paymentArchive.PaymentArchiveNavigation
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive
import pl.welnolia.mtauron.ui.paymentArchive.filter.PaymentFilterActivity

class PaymentArchiveFragment : BaseFragment(), PaymentArchiveView {

    /**
     * Koin resolves the presenter lazily on first use, passing the host activity as
     * PaymentArchiveNavigation, or null when it does not implement that interface.
     */
    private val presenter: PaymentArchivePresenter by inject { parametersOf(activity as? PaymentArchiveNavigation) }
    private var adapter: PaymentArchiveAdapter = PaymentArchiveAdapter()
    private val layoutManager = LinearLayoutManager(context)
    /**
     * Emits Unit on each swipe, and only subscribers present at that time receive it.
     */
    private val refreshSubject: PublishSubject<Any> = PublishSubject.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_archive_payment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // The layout manager is a field that outlives the view, and a LayoutManager may belong to
        // only one RecyclerView. Detaching it here lets the next onViewCreated attach it to the
        // new list.
        payments.layoutManager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this@PaymentArchiveFragment)
        payments.layoutManager = layoutManager
        swipeRefreshLayout.setOnRefreshListener { refreshSubject.onNext(Unit) }
        filtersView.setText(getString(R.string.paymentsFilterText))
    }

    /**
     * The same adapter subject is returned on every call, so taps keep flowing across repeated
     * subscriptions.
     */
    override fun archiveClicked(): Observable<PaymentArchive> =
            adapter.itemClickSubject

    override fun changeLoadingVisibility(isVisible: Boolean) {
        swipeRefreshLayout.isRefreshing = isVisible
        // The placeholder stands in for the rows only while loading.
        if (isVisible) payments.showPlaceHolder() else payments.hidePlaceHolder()
    }

    override fun changeNoItemsInfoVisibility(isVisible: Boolean) {
        noItemsInfo.switchVisibilityWithGone(isVisible)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == MainActivity.FILTERS_REQUEST_CODE) {
            // A result without the "filters" extra clears the filters to an empty list, and each
            // element is cast straight to Filter.
            presenter.filters = intent?.getParcelableArrayListExtra<Parcelable>("filters")?.map { it as Filter }?.toList() ?: emptyList()
        }
    }

    override fun openFilterView(filters: List<Filter>) {
        val intent = Intent(context, PaymentFilterActivity::class.java)
        // Filters go in nested under "bundle", while the result is read from a top-level "filters"
        // extra.
        val bundle = Bundle().apply { putParcelableArrayList("filters", ArrayList(presenter.filters.map { it as Parcelable })) }
        intent.putExtra("bundle", bundle)
        startActivityForResult(intent, MainActivity.FILTERS_REQUEST_CODE)
    }

    override fun pullToRefreshObservable(): Observable<Any> =
            refreshSubject

    override fun showError() {
        payments.showPullToRefresh()
    }

    override fun filterDeleteClicked(): Observable<Filter> {
        return filtersView.filterDeleteSubject
    }

    override fun clearAllFiltersClicked(): Observable<Any> {
        return filtersView.clearAllFilterSubject
    }

    override fun filtersClicked(): Observable<Any> {
        return  filtersView.openFiltersClickedPublishSubject
    }

    override fun showPaymentArchives(paymentArchives: List<PaymentArchive>) {
        adapter.items = paymentArchives
        // The adapter is reattached on every call, after its items are replaced.
        payments.adapter = adapter
    }

    override fun showFilters(filters: List<Filter>) {
        filtersView.updateFilters(filters)
    }

}
