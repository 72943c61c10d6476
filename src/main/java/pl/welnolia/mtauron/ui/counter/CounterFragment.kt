/*
 * Shows the user's meters with pull-to-refresh and hands all loading to an injected presenter,
 * which answers through the CounterView methods. The presenter is attached in onViewCreated and
 * detached in onDestroy. Each onResume sets the recycler's layout manager, subscribes to the
 * adapter's read clicks and asks for fresh data. A result either fills the adapter, swaps in the
 * empty-state panel with its offer button, or on error only stops the spinner. A notification
 * prompt can lead on to the notification settings screen.
 */
package pl.welnolia.mtauron.ui.counter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.core.utils.CLICK_DEBOUNCE
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.meter.MeterDto
import pl.welnolia.mtauron.data.model.notification.NotificationType
import pl.welnolia.mtauron.ui.counter.adapter.CounterAdapter
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.settings.notificationSettings.NotificationSettingsActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.utils.android.startUrlIntentInBrowser
import pl.welnolia.placeholderrecyclerview.CustomRecyclerView

class CounterFragment : BaseFragment(), CounterView {
    /**
     * The adapter is a field, so it outlives view recreation and its meters list shows whether
     * data was loaded before.
     */
    private var counterAdapter = CounterAdapter()

    /**
     * A single injected instance, which is why showDialog checks whether it is already visible or
     * added.
     */
    private val notificationDialog: ConfirmationDialog by inject()

    val presenter by inject<CounterPresenter>()

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call in onViewCreated.
        presenter.detachView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_counter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner starts only when nothing is loaded yet. setupData, showEmptyListLayout and
        // showError each turn it off.
        if (counterAdapter.meters.isEmpty())
            this.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        presenter.attachView(this)
        // A swipe runs the same download that onResume starts.
        this.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { presenter.downloadCounterData() }
        this.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(resources.getColor(R.color.dark_hot_pink))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the layout manager is replaced and another read-click
        // subscription is added to uiSubscriptionComposite each time.
        initAdapter()
        presenter.downloadCounterData()
    }

    private fun initAdapter() {
        view!!.findViewById<CustomRecyclerView>(R.id.countersRecycler)
            .layoutManager = LinearLayoutManager(activity)
        setupCounterAdapterSubscriptions()
    }

    override fun showPullToRefresh() {
        view!!.findViewById<CustomRecyclerView>(R.id.countersRecycler).showPullToRefresh()
    }

    override fun setupActionUrl(actionUrl: String) {
        // The safe calls mean nothing is subscribed if clickWithThrottle yields null. Otherwise
        // the subscription lives in the shared UI composite.
        view!!.findViewById<Button>(R.id.emptyCounterListOfferButton)
            .clickWithThrottle()
            ?.subscribe {
                context?.startUrlIntentInBrowser(actionUrl)
            }
            ?.addTo(uiSubscriptionComposite)
    }

    override fun setupData(meters: List<MeterDto>) {
        counterAdapter.meters = meters
        counterAdapter.notifyDataSetChanged()
        // This is the only place the adapter is attached, so the recycler has no adapter until the
        // first non-empty result arrives.
        view!!.findViewById<CustomRecyclerView>(R.id.countersRecycler).adapter = counterAdapter
        // An empty list never reaches this method, because the presenter sends it to
        // showEmptyListLayout instead.
        if (meters.isNotEmpty()) {
            view!!.findViewById<ConstraintLayout>(R.id.emptyCountersInfo).setGone()
            view!!.findViewById<CustomRecyclerView>(R.id.countersRecycler).show()
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun showEmptyListLayout() {
        view!!.findViewById<ConstraintLayout>(R.id.emptyCountersInfo).show()
        view!!.findViewById<CustomRecyclerView>(R.id.countersRecycler).setGone()
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun showError() {
        // Only stops the spinner. The presenter follows this call with showPullToRefresh.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun showNotificationDialog() {
        setupNotificationDialog()
        showDialog()
    }

    private fun setupNotificationDialog() {
        notificationDialog.animationFileName = "updateAnimation.json"
        notificationDialog.setDialogText(
            getString(R.string.notificationOptionText), getString(R.string.turnOnText).uppercase(Locale.ROOT),
            getString(R.string.notificationReadingDateMessageText),
            getString(R.string.closeInfoText)
        )
    }

    private fun showDialog() {
        // Stops a second show of the same dialog instance while it is already added or on screen.
        if (!notificationDialog.isVisible && !notificationDialog.isAdded)
            notificationDialog.show(
                (activity as BaseActivity).fragmentManager,
                {
                    showNotificationSettingsActivity()
                    notificationDialog.dismiss()
                }
            )
    }

    private fun showNotificationSettingsActivity() {
        (activity as? BaseActivity)?.run {
            val params = Bundle()
            // The notification type travels as a Serializable in the extras bundle of the settings
            // activity.
            params.putSerializable("mainActionLinkNotificationPlace", NotificationType.SendUsage)
            showActivity(NotificationSettingsActivity::class.java, bundle = params)
        }
    }

    private fun setupCounterAdapterSubscriptions() {
        // throttleFirst keeps the first read click in each CLICK_DEBOUNCE-millisecond window and
        // drops the rest, so a burst of taps opens the meter-entry screen once with the tapped
        // item, and logs one analytics event.
        counterAdapter.onReadClick
            .throttleFirst(CLICK_DEBOUNCE, TimeUnit.MILLISECONDS)
            .subscribe {
                (activity as? MainActivity)?.showEnterMeterFragment(it)
                context?.logFirebaseEvent(R.string.analyticsSetReadingAction)
            }
            .addTo(uiSubscriptionComposite)
    }
}
