/*
 * Loads saved notifications from the user session, prunes read ones past their validity window,
 * reports the unread count and hands the rest to the view, newest first. It also routes the close
 * button to closeView and fetches tokens for web links, adding both subscriptions to
 * subscriptionCompositeDisposable.
 */
package pl.welnolia.mtauron.ui.notificationCenter

import java.util.Date
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.NotificationConfig
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.notification.NotificationData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo

class NotificationCenterPresenter(
    private val userSession: IUserSession,
	private val dataSourceProvider: DataSourceProvider
) : BasePresenter<NotificationCenterView>() {

    override fun attachView(view: NotificationCenterView) {
        super.attachView(view)
        subscribeToUIEvents()
    }

    /**
     * The unread count is taken after pruning but before markAllNotificationsAsRead, so it counts
     * what was still unread; it is sent even when the pruned list is empty.
     */
    fun getNotificationList() {
        val addresses = userSession.getSavedNotifications()
        if (addresses.isNullOrEmpty()) {
            view?.showEmptyNotificationsView()
        } else {
            val filteredNotifications = deleteOldNotifications(addresses)
            view?.sendNotificationsAnalytics(filteredNotifications.filter { it.isRead != true }.size)
            if (filteredNotifications.isEmpty()) {
                view?.showEmptyNotificationsView()
            } else {
                view?.showNotifications(filteredNotifications.sortedByDescending { it.date })
            }
            userSession.markAllNotificationsAsRead()
        }
    }

    /**
     * Keeps every unread notification and each read one still inside the window, then writes that
     * list back to the session. Example: a read item older than ONE_WEEK_VALIDITY_TIME is dropped,
     * while an unread one of any age stays.
     */
    private fun deleteOldNotifications(notifications: List<NotificationData>): List<NotificationData> {
        val newNotificationList = mutableListOf<NotificationData>()
        notifications.forEach {
            if (it.isRead == true && !checkExpirationTime(it)) {
                return@forEach
            } else {
                newNotificationList.add(it)
            }
        }
        userSession.updateNotifications(newNotificationList)
        return newNotificationList
    }

    /**
     * True while the notification's age in milliseconds is below ONE_WEEK_VALIDITY_TIME.
     */
    private fun checkExpirationTime(notification: NotificationData): Boolean {
        val todayDate = Date().time
        val notificationDate = notification.date?.time
        // one week in milliseconds
        return todayDate - notificationDate!! < NotificationConfig.ONE_WEEK_VALIDITY_TIME
    }

    private fun subscribeToUIEvents() {
        view?.onCloseButtonClicked()?.subscribe {
            view?.closeView()
        }?.let { it.addTo(subscriptionCompositeDisposable) }
    }

	/**
	 * Fetches on the io scheduler and delivers on the main thread; a null token opens nothing.
	 */
	fun getWebViewToken(url: String) {
		val disposable = dataSourceProvider.dataSource.getWebViewToken()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeOn(Schedulers.io())
			.subscribe({ userToken ->
				userToken.token?.let { view?.openWebViewWithToken(url, it) }
			}, { })
		disposable.addTo(subscriptionCompositeDisposable)
	}

}
