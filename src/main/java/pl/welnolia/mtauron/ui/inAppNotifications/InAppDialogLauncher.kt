/*
 * Fetches the in-app notifications for one screen place off the main thread, queues them and shows
 * them as dialogs on the main thread. getInAppNotifications appends the results to the queue and
 * opens its head. launchNotification takes that item off the queue, builds a dialog for its style
 * and registers a closed action that opens the new head, so the queue is shown one item after
 * another. Each launched notification with an id is reported as viewed. Every launch first checks
 * that the FragmentManager is not destroyed.
 */
package pl.welnolia.mtauron.ui.inAppNotifications

import android.app.FragmentManager
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.inApp.InAppNotificationDto
import pl.welnolia.mtauron.data.model.inApp.InAppStyle
import pl.welnolia.mtauron.data.model.inApp.NotificationPlace
import pl.welnolia.mtauron.ui.inAppNotifications.banner.BannerNotificationDialog
import pl.welnolia.mtauron.ui.inAppNotifications.card.CardNotificationDialog
import pl.welnolia.mtauron.ui.inAppNotifications.image.ImageNotificationDialog
import pl.welnolia.mtauron.ui.inAppNotifications.modal.ModalNotificationDialog

class InAppDialogLauncher(private val dataSourceProvider: DataSourceProvider) {

    /**
     * Queue shared by all calls on this launcher; results of repeated fetches are appended, not
     * replaced.
     */
    private var inAppNotifications = mutableListOf<InAppNotificationDto>()

    /**
     * The when is exhaustive over InAppStyle, so each style maps to a new dialog instance of its
     * own subclass.
     */
    private fun getNotificationDialog(style: InAppStyle): InAppNotificationDialog {
        return when (style) {
            InAppStyle.Card -> CardNotificationDialog()
            InAppStyle.ModalWindow -> ModalNotificationDialog()
            InAppStyle.Image -> ImageNotificationDialog()
            InAppStyle.TopBanner -> BannerNotificationDialog()
        }
    }

    private fun launchNotification(dto: InAppNotificationDto, manager: FragmentManager) {
        // Removing the item before showing it makes the closed action's first() pick the following
        // notification instead of this one again.
        inAppNotifications.remove(dto)
        val style = dto.style
        // With a null style no dialog is built or shown, so no closed action is registered for
        // this item.
        val notificationDialog = style?.let { getNotificationDialog(it) }
        notificationDialog?.setInAppNotification(dto)
        // once the dialog is closed, show the first queued notification, if any, while its activity lives
        notificationDialog?.setOnDialogClosedAction {
            // Runs from the dialog's onDestroy; the destroyed check stops a follow-up dialog from
            // being shown after the activity has gone.
            if (inAppNotifications.isNotEmpty() && !manager.isDestroyed) {
                launchNotification(inAppNotifications.first(), manager)
            }
        }
        notificationDialog?.show(manager, null)
        // Reported as soon as the show is requested, not when the user acts on it; an item without
        // an id is not reported.
        dto.id?.let { markInAppNotificationAsViewed(it) }
    }

    /**
     * The id is sent as a string; the response is only logged, so a failure here changes nothing
     * in the queue.
     */
    private fun markInAppNotificationAsViewed(id: Int) {
        dataSourceProvider.dataSource
            .markInAppNotificationAsViewed(id.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ notification ->
                Log.d("DEBUG", "Marked as viewed: ${notification?.id}")
            }, { error ->
                Log.e("DEBUG", "Marking as viewed failed", error)
            })
            .addTo(CompositeDisposable())
    }

    /**
     * Network work subscribes on the io scheduler and results are delivered on the main thread,
     * where queue changes and dialog calls happen.
     */
    fun getInAppNotifications(notificationPlace: NotificationPlace, fragmentManager: FragmentManager) {
        val compositeDisposable = CompositeDisposable()

        dataSourceProvider.dataSource
            .getInAppNotifications(notificationPlace)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ notifications ->
                inAppNotifications.addAll(notifications)
                // An empty response does nothing when the queue was also empty.
                if (inAppNotifications.isNotEmpty() && !fragmentManager.isDestroyed) {
                    launchNotification(inAppNotifications.first(), fragmentManager)
                }
            }, { error ->
                Log.e("DEBUG", "Loading in-app notifications failed", error)
            })
            .addTo(compositeDisposable)
    }
}
