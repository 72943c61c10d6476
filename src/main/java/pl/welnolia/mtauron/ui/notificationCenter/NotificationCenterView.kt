/*
 * The contract the presenter drives: it reads the close-button stream, sends the unread count,
 * chooses the empty or list state, and asks for a token-backed web view.
 */
package pl.welnolia.mtauron.ui.notificationCenter

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.notification.NotificationData

interface NotificationCenterView : MvpView {
    fun closeView()
    fun onCloseButtonClicked(): Observable<Any>
    fun openWebViewWithToken(url: String, token: String?)
    fun sendNotificationsAnalytics(size: Int?)
    fun showEmptyNotificationsView()
    fun showNotifications(notifications: List<NotificationData>?)
}
