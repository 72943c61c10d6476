/*
 * Provides extensions for any BaseScreenModel that load in-app notifications for one
 * NotificationPlace and report one as viewed. Each runs its repository call inside the model's
 * intent block. Loaded notifications become InAppDialog entries appended through addDialogs, which
 * works alongside the early check against dialogState. Any failure is only logged with Timber, so
 * the screen carries on with no new dialogs.
 */
package pl.welnolia.mtauron.features.common.inapp

import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace

import timber.log.Timber

fun <STATE : Any, SIDE_EFFECT : Any, T> T.getInApps(
    notificationPlace: NotificationPlace,
    cmsRepository: CMSRepository,
) where T : BaseScreenModel<STATE, SIDE_EFFECT> {
    // An in-app dialog is already queued, so no new ones are fetched
    if (dialogState.value.filterIsInstance<InAppDialog>().firstOrNull() != null) return
    intent(false) {
        try {
            cmsRepository.getInAppNotifications(notificationPlace)
                .map { InAppDialog(it) }
                .let { addDialogs(it) }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}

fun <STATE : Any, SIDE_EFFECT : Any, T> T.markInAppAsRead(
    inAppNotification: InAppNotification,
    cmsRepository: CMSRepository,
) where T : BaseScreenModel<STATE, SIDE_EFFECT> {
    intent(false) {
        try {
            // The id is sent in its string form.
            cmsRepository.markInAppNotificationAsViewed(inAppNotification.id.toString())
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
