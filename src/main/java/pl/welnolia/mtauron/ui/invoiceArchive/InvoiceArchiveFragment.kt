/*
 * Shows the invoice archive as a passive view driven by an injected presenter, which is attached
 * in onViewCreated and detached in onDestroy. User actions reach the presenter as Observables
 * taken from the adapter and the filters view. The presenter's results come back through the show
 * methods, which render the list, the empty state or the error state. Filters make a round trip
 * through ArchiveInvoiceFilterActivity as a parcelable list under the key "filters", and the
 * returned list is written back into presenter.filters.
 */
package pl.welnolia.mtauron.ui.invoiceArchive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.fragment_invoice_archive.*

import io.reactivex.Observable

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.ui.invoiceArchive.adapter.InvoiceArchiveAdapter
import pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchive
import pl.welnolia.mtauron.ui.invoiceArchive.filter.ArchiveInvoiceFilterActivity
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.paymentsView.invoice.download.InvoiceDownloadActivity
import pl.welnolia.mtauron.ui.paymentsView.invoice.download.data.InvoiceFileData
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import java.util.concurrent.TimeUnit

class InvoiceArchiveFragment : BaseFragment(), InvoiceArchiveView {

    companion object {
        const val INVOICE_ARCHIVE_FRAGMENT_TAG = "invoiceArchive"
    }

    /**
     * Created with the fragment rather than the view; its downloadClickSubject is the source of
     * downloadInvoiceClickStream.
     */
    private val adapter = InvoiceArchiveAdapter()

    private val presenter: InvoiceArchivePresenter by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_invoice_archive, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onViewCreated, so the presenter stays attached until the
        // fragment itself is destroyed.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after inflation, so the synthetic view references used by the presenter's callbacks
        // already exist.
        presenter.attachView(this)

        setSwipeRefreshLayout()
        initInvoiceList()
    }

    private fun setSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener {
            presenter.fetchInvoices()
        }
        swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.dark_hot_pink))
    }

    override fun showError() {
        // Stops the spinner here and in both list-state methods, so each refresh ends whichever
        // way the fetch turns out.
        swipeRefreshLayout.isRefreshing = false
        invoicesList.showPullToRefresh()
    }

    override fun showFilters(filters: List<Filter>) {
        filtersView.updateFilters(filters)
    }

    override fun showInvoices(invoices: List<InvoiceArchive>) {
        invoicesList.adapter = adapter
        invoicesList.show()
        noInvoicesInfo.setGone()
        swipeRefreshLayout.isRefreshing = false
        // Gives the adapter its own mutable copy, so later changes to the presenter's list do not
        // reach the adapter.
        adapter.invoices = invoices.toMutableList()
    }

    override fun showNoInvoicesInfo() {
        invoicesList.setGone()
        noInvoicesInfo.show()
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * throttleFirst keeps only the first tap in each 500 ms window; taps at 0, 300 and 600 ms emit
     * at 0 and 600.
     */
    override fun downloadInvoiceClickStream(): Observable<InvoiceFileData> =
        adapter.downloadClickSubject
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .map {
                InvoiceFileData(
                    it.customerNumber,
                    it.documentNumber,
                    it.documentType
                )
            }

    override fun openFilterClicked(): Observable<Any> = filtersView.openFiltersClickedPublishSubject
        .throttleFirst(500, TimeUnit.MILLISECONDS)

    override fun clearAllFiltersClicked(): Observable<Any> = filtersView.clearAllFilterSubject

    override fun filterDeleteClicked(): Observable<Filter> = filtersView.filterDeleteSubject

    override fun openFilterView(filters: List<Filter>) {
        val openIntent = Intent(context, ArchiveInvoiceFilterActivity::class.java)
        val bundle = Bundle()

        // Reads presenter.filters and casts each item to Parcelable, so every Filter must
        // implement Parcelable or the cast throws.
        bundle.putParcelableArrayList("filters", ArrayList(presenter.filters.map { it as Parcelable }))
        openIntent.putExtra("bundle", bundle)

        this.startActivityForResult(openIntent, MainActivity.FILTERS_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as a cancel, leaves the current filters unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                MainActivity.FILTERS_REQUEST_CODE -> {
                    // If the data or its "filters" extra is missing, this assigns an empty list,
                    // which clears all filters.
                    presenter.filters =
                        data
                            ?.getParcelableArrayListExtra<Parcelable>("filters")
                            ?.map { it as Filter }
                            ?.toList()
                            ?: listOf()
                }
            }
        }
    }

    override fun openInvoiceDownloadScreen(invoiceFileData: InvoiceFileData) {
        activity?.logFirebaseEvent(R.string.analyticsClickShowArchiveInvoiceButton)
        val bundle = Bundle()
        bundle.putParcelable("invoiceFileData", invoiceFileData)
        (activity as MainActivity).showActivityWithBundle(
            InvoiceDownloadActivity::class.java,
            bundle
        )
        context?.logFirebaseEvent(R.string.analyticsSeePdfAction)
    }

    private fun initInvoiceList() {
        // Vertical and not reversed, so the first invoice appears at the top.
        val manager = LinearLayoutManager(invoicesList.context, LinearLayoutManager.VERTICAL, false)
        invoicesList.layoutManager = manager
    }
}
