/*
 * Keeps a screen's notification list in sync with the repository. Unless callInit is false,
 * construction subscribes to the repository's stream. Each emitted list triggers an analytics
 * event carrying its unread count and then replaces the list held in state. The list stays null
 * until the first emission arrives.
 */
package pl.welnolia.mtauron.features.leftSideMenu.notifications

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.data.repository.NotificationRepository
import y7.b

class NotificationsScreenModel(
    private val notificationRepository: NotificationRepository,
    callInit: Boolean = true
) :
    BaseScreenModel<NotificationsScreenModel.NotificationsState, Unit>(NotificationsState()) {
    init {
        if (callInit) {
            // With callInit set to false no subscription is started, so initialize must be called
            // separately.
            initialize()
        }
    }

    data class NotificationsState(
        val notifications: b? = null
    )

    fun initialize() = intent(runNoMatterState = false) {
        repeatOnSubscription {
            notificationRepository.getAll().collect { notifications ->
                // Reports how many notifications are still unread when the list is shown
                welnoliaServiceProvider.logEvent(
                    event = R.string.analyticsOpenNotificationsCenter,
                    param = *arrayOf(R.string.analyticsNotificationsNumber to notifications.filter { !it.isRead() }.size.toString())
                )
                intent(runNoMatterState = true) {
                    reduce {
                        // Each emission replaces the whole list rather than merging with the
                        // previous one.
                        state.copy(notifications = notifications)
                    }
                }
            }
        }
    }
}
