/*
 * Shows a list of contract entries in a swipe-to-refresh list and, when one is tapped, opens
 * contract details or a history screen, depending on the mode read from the fragment arguments.
 * The fragment attaches itself to PPEPresenter once its view exists. It asks for data on every
 * resume and on each pull-to-refresh, and the presenter answers through the PPEView callbacks.
 * Taps from the adapter arrive as an Rx stream on the main thread and are dispatched by onClickPPE
 * according to type.
 */
package pl.welnolia.mtauron.ui.ppeList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.data.model.contract.BaseContractDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.ppeList.adapter.HistoryPPEAdapter
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.utils.android.startUrlIntentInBrowser
import pl.welnolia.placeholderrecyclerview.CustomRecyclerView

class PPEFragment : BaseFragment(), PPEView {

    /**
     * Replaced in onViewCreated by the TYPE_KEY argument, or by TYPE_ALL_PPE when that argument is
     * missing, so this initial value is only seen before the view exists.
     */
    var type: String = TYPE_USAGE_HISTORY
    val presenter: PPEPresenter by inject()
    /**
     * Created once per fragment instance, so it can outlive a destroyed view;
     * setupSwipeRefreshLayout checks its item count to decide whether to show the spinner.
     */
    val itemsAdapter = HistoryPPEAdapter()

    /**
     * The TYPE_* strings are passed unchanged to the presenter and, for every mode except
     * TYPE_ALL_PPE, on to the data source.
     */
    companion object {
        const val USAGE_HISTORY_PPE_FRAGMENT_TAG = "usageHistoryPPE"
        const val TYPE_KEY = "ppe_list_key"
        const val TYPE_READING_HISTORY = "list_reading_history"
        const val TYPE_USAGE_HISTORY = "list_usage_history"
        const val TYPE_ALL_PPE = "list_all_ppe"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ppe_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before any request is made, because the presenter delivers results through its
        // view. It is detached in onDestroyView, so no results arrive while the view is gone.
        presenter.attachView(this)
        // With no argument the screen runs in all-PPE mode, which the presenter loads through
        // getContractsSimple.
        type = arguments?.getString(TYPE_KEY) ?: TYPE_ALL_PPE
        setupSwipeRefreshLayout()
        initAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment becomes visible again, for example after returning from
        // contract details.
        presenter.getUsageHistoryPPEList(type)
    }

    /**
     * Called by the presenter only when a non-all-PPE list comes back empty. Each throttled tap on
     * the offer button opens the given URL in a browser.
     */
    override fun setupActionUrl(emptyCounterActionUrl: String) {
        requireView().findViewById<Button>(R.id.emptyCounterListOfferButton).clickWithThrottle()
                ?.subscribe {
                    context?.startUrlIntentInBrowser(emptyCounterActionUrl)
                }
                ?.addTo(uiSubscriptionComposite)
    }

    /**
     * Shows the empty-state panel, hides the list and stops the refresh spinner.
     */
    override fun showEmptyPPEView() {
        requireView().findViewById<ConstraintLayout>(R.id.emptyCountersInfo).show()
        requireView().findViewById<CustomRecyclerView>(R.id.usageHistoryPPEList).setGone()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    /**
     * Called after a failed load so the list itself shows the pull-to-refresh prompt.
     */
    override fun showPullToRefresh() {
        requireView().findViewById<CustomRecyclerView>(R.id.usageHistoryPPEList).showPullToRefresh()
    }

    override fun loadComplete() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    /**
     * Sets the same adapter on every delivery and passes it a new mutable copy of the list.
     */
    override fun showUsageHistoryPPEList(ppeList: List<BaseContractDto>) {
        requireView().findViewById<CustomRecyclerView>(R.id.usageHistoryPPEList).show()
        requireView().findViewById<CustomRecyclerView>(R.id.usageHistoryPPEList).adapter = itemsAdapter
        setupAdapter(ppeList.toMutableList())
    }

    override fun showUsageHistoryFragment(numbers: CustomerIDNumbers?, addToBackStack: Boolean) {
        (activity as? MainActivity)?.showUsageHistoryFragment(numbers, addToBackStack)
    }

    /**
     * Only the vertical layout manager is set here; the adapter is attached later, when the first
     * data arrives.
     */
    private fun initAdapter() {
        val recyclerView = requireView().findViewById<CustomRecyclerView>(R.id.usageHistoryPPEList)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        subscribeToAdapterEvents()
    }

    /**
     * Any type outside the three known modes makes a tap do nothing.
     */
    private fun onClickPPE(dto: BaseContractDto) {
        when(type) {
            TYPE_ALL_PPE -> openContractDetails(dto)
            TYPE_READING_HISTORY -> {
                context?.logFirebaseEvent(R.string.analyticsOpenReadingsHistoryView)
                showMeterHistoryFragment(dto.customerIdNumbers)
            }
            TYPE_USAGE_HISTORY -> showUsageHistoryFragment(dto.customerIdNumbers)
        }
    }

    /**
     * The ids are wrapped in a Bundle, and that Bundle is put under the same key as the intent
     * extra, so the receiver has to unwrap two levels.
     */
    private fun openContractDetails(dto: BaseContractDto) {
        val dataBundle = Bundle()
        dataBundle.putParcelable("customerIdNumbersKey", dto.customerIdNumbers)
        val intent = Intent(
            activity,
            ContractDetailsActivity::class.java)
            .putExtra(
                "customerIdNumbersKey",
                dataBundle
            )
        startActivity(intent)
    }

    private fun setupAdapter(list: List<BaseContractDto>) {
        itemsAdapter.updatePPPEList(list)
    }

    private fun setupSwipeRefreshLayout() {
        // The spinner is shown at start only when the adapter is empty. On the first view nothing
        // is loaded yet, so it spins until loadComplete. When a recreated view finds items kept
        // from before, no spinner is shown.
        if (itemsAdapter.itemCount == 0)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setColorSchemeColors(resources.getColor(R.color.dark_hot_pink))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                presenter.getUsageHistoryPPEList(type)
            }
    }

    /**
     * Does nothing if the host activity is not a MainActivity.
     */
    private fun showMeterHistoryFragment(numbers: CustomerIDNumbers?) {
        (activity as? MainActivity)?.showReadingHistoryFragment(numbers)
    }

    /**
     * The observeOn step makes onClickPPE run on the main thread, where starting activities and
     * switching fragments happen. The subscription is stored in uiSubscriptionComposite.
     */
    private fun subscribeToAdapterEvents() {
        itemsAdapter.onPPEClick
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onClickPPE(it)
            }
            .addTo(uiSubscriptionComposite)
    }
}
