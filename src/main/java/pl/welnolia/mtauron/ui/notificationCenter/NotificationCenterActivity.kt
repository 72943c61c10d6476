/*
 * Shows the saved notifications and turns a tapped item into a browser launch, a token-backed web
 * view or a MainActivity start. The activity inflates its layout, attaches itself to the injected
 * presenter and asks it for the list. The presenter calls back with either the empty view or the
 * notifications, which go into a NotificationCenterAdapter whose taps return through
 * handleNotificationAction. Web-view links go through the presenter first to fetch a token, and
 * then openWebViewWithToken runs.
 */
package pl.welnolia.mtauron.ui.notificationCenter

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_notification_center.*
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.WebViewConfig
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.removePolishChar
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.NotificationAction
import pl.welnolia.mtauron.data.model.inApp.ActionType
import pl.welnolia.mtauron.data.model.notification.NotificationData
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.notificationCenter.adapter.NotificationCenterAdapter
import pl.welnolia.mtauron.utils.android.logFirebaseEventWithBundle
import pl.welnolia.mtauron.utils.android.logHMSEventWithBundle
import pl.welnolia.mtauron.utils.android.startUrlIntentInBrowser
import pl.welnolia.mtauron.utils.android.startUrlIntentInWebViewWithRedirect

class NotificationCenterActivity : BaseActivity(), NotificationCenterView {

    val presenter by inject<NotificationCenterPresenter>()
    var adapter: NotificationCenterAdapter? = null

    override fun closeView() {
        finish()
    }

    override fun onCloseButtonClicked(): Observable<Any> =
        notificationCenterActivityTopBar.closeButtonClickedDisposable

    /**
     * The layout must be set before attachView, because the presenter then subscribes to the top
     * bar's close-button observable, which is read from the inflated views; the list is requested
     * only once the view is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_center)
        presenter.attachView(this)
        presenter.getNotificationList()
    }

    /**
     * The presenter calls this once a token arrives; the token is appended to the login-with-token
     * URL and the tapped link is passed as the redirect target.
     */
    override fun openWebViewWithToken(url: String, token: String?) {
        startUrlIntentInWebViewWithRedirect(WebViewConfig.MOJ_WELNOLIA_LOGIN_WITH_TOKEN_URL + token, url)
    }

    /**
     * Logs the same event to Firebase and to HMS; the HMS key is the same string run through
     * removePolishChar. A null count is stored as a null value.
     */
    override fun sendNotificationsAnalytics(count: Int?) {
        logFirebaseEventWithBundle(R.string.analyticsOpenNotificationsCenter,
            Bundle().also {
                it.putString(getString(R.string.analyticsNotificationsNumber), count?.toString())
            })
        logHMSEventWithBundle(R.string.analyticsOpenNotificationsCenter,
            Bundle().also {
                it.putString(removePolishChar(getString(R.string.analyticsNotificationsNumber)), count?.toString())
            })
    }

    override fun showEmptyNotificationsView() {
        notificationCenterActivityEmptyLayout.show()
        notificationList.setGone()
    }

    /**
     * Each call installs a new vertical layout manager and a new adapter, so the list is rebuilt
     * rather than updated.
     */
    override fun showNotifications(notifications: List<NotificationData>?) {
        notificationCenterActivityEmptyLayout.setGone()
        notificationList.show()
        notificationList.layoutManager = LinearLayoutManager(notificationList.context, LinearLayoutManager.VERTICAL, false)
        notificationList.adapter = NotificationCenterAdapter(notifications!!, ::handleNotificationAction)
    }

    /**
     * Dispatches a tap by action type; a null or any other type does nothing. For Event, a missing
     * place falls back to CUSTOM, which openMainActivityWithAction ignores, so only events with a
     * non-custom place start MainActivity.
     */
    private fun handleNotificationAction(
        mainActionLinkActionType: ActionType?,
        mainActionLinkNotificationPlace: NotificationAction?,
        mainActionObjectId: Int? = -1,
        mainActionLinkUrl: String?
    ) = when (mainActionLinkActionType) {
        ActionType.NativeBrowser -> openNativeBrowser(mainActionLinkUrl)
        ActionType.InAppWebview -> openWebView(mainActionLinkUrl)
        ActionType.Event -> openMainActivityWithAction(mainActionLinkNotificationPlace ?: NotificationAction.CUSTOM, mainActionObjectId)
        else -> Unit
    }

    private fun openMainActivityWithAction(action: NotificationAction, mainActionObjectId: Int?) {
        if (action != NotificationAction.CUSTOM) {
            showActivityWithNotificationBundle(MainActivity::class.java, bundle = getNotificationBundle(action.value, mainActionObjectId))
        }
    }

    private fun openWebView(mainActionLinkUrl: String?) {
        // Null or empty links are dropped; otherwise the presenter fetches a token and calls back
        // openWebViewWithToken.
        if (!mainActionLinkUrl.isNullOrEmpty()) {
            presenter.getWebViewToken(mainActionLinkUrl)
        }
    }

    private fun openNativeBrowser(mainActionLinkUrl: String?) {
        if (!mainActionLinkUrl.isNullOrEmpty()) {
            startUrlIntentInBrowser(mainActionLinkUrl)
        }
    }

    /**
     * Starts from the bundle this activity was launched with, if there is one, so its keys are
     * forwarded to MainActivity, then sets the place, the Event type and the object id. Example: a
     * null id is stored as mainActionObjectId -1.
     */
    private fun getNotificationBundle(mainActionLinkNotificationPlace: String?, mainActionObjectId: Int? = -1): Bundle {
        Log.d("notificationCenterDebug","Get notification bundle for main: mainActionLinkNotificationPlace : $mainActionLinkNotificationPlace, mainActionObjectId : $mainActionObjectId")
        return (intent.getBundleExtra("bundle") ?: Bundle()).apply{
            this.putString("mainActionLinkNotificationPlace", mainActionLinkNotificationPlace)
            this.putString("mainActionLinkActionType", ActionType.Event.toString())
            this.putInt("mainActionObjectId", mainActionObjectId ?: -1)
        }
    }

}
