package pl.welnolia.mtauron.features.common.inapp

import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace

/**
 * If no [InAppDialog] is currently in the dialog state, fetches the in-app notifications for the
 * requested place and adds them to the view model as dialogs. Failures are ignored.
 *
 * @param T BaseViewModel class that extends the method
 * @param notificationPlace place for which the notifications are requested
 * @param cmsRepository repository providing the in-app notifications
 */
fun <STATE, SIDE_EFFECT, T : BaseViewModel<STATE, SIDE_EFFECT>> T.getInApps(
    notificationPlace: NotificationPlace,
    cmsRepository: CMSRepository
) {
    // Fetches only while no InAppDialog is in the dialog state, so repeated calls do not stack
    // another set.
    if (dialogState.value.none { it is InAppDialog }) {
        intent {
            // A repository failure is swallowed and adds no dialogs.
            runCatching {
                cmsRepository
                    .getInAppNotifications(notificationPlace)
                    .map { InAppDialog(it) }
                    .let { addDialogs(it) }
            }
        }
    }
}

/**
 * Marks the given in-app notification as viewed. Failures are ignored.
 *
 * @param T BaseViewModel class that extends the method
 * @param inAppNotification InApps notification to mark it as read
 * @param cmsRepository repository used to mark the notification as viewed
 */
fun <STATE, SIDE_EFFECT, T : BaseViewModel<STATE, SIDE_EFFECT>> T.markInAppAsRead(
    inAppNotification: InAppNotification,
    cmsRepository: CMSRepository
) {
    // The outcome is not reported, so a failed mark leaves the state unchanged.
    intent {
        runCatching {
            cmsRepository.markInAppNotificationAsViewed(inAppNotification.id.toString())
        }
    }
}
