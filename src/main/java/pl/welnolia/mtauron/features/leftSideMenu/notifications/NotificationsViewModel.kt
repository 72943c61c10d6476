package pl.welnolia.mtauron.features.leftSideMenu.notifications

import kotlinx.coroutines.flow.collectLatest
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.domain.model.NotificationData
import pl.welnolia.mtauron.domain.useCases.MarkAllNotificationsAsReadUseCase
import kotlinx.collections.immutable.ImmutableList

class NotificationsViewModel(
    private val notificationRepository: NotificationRepository,
    private val platformEventHandler: PlatformEventHandler,
    private val markAllNotificationsAsReadUseCase: MarkAllNotificationsAsReadUseCase,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
) : BaseViewModel<NotificationsViewModel.NotificationsState, Unit>(
    NotificationsViewModel.NotificationsState()
) {

    data class NotificationsState(
        val notifications: ImmutableList<NotificationData>? = null
    )

    fun initialize() {
        intent(true) {
            repeatOnSubscription {
                notificationRepository.getAll().collectLatest {
                    val nieprzeczytane = it.filter { it.isRead.not() }
                    // Analytics event with the number of unread notifications
                    welnoliaFirebaseProvider.logEvent("Otwarcie_centrum_powiadomień_", params = *arrayOf("ilość_nieprzeczytanych_notyfikacji" to nieprzeczytane.size.toString()))
                    reduce {
                        state.copy(
                            notifications = it
                        )
                    }
                }
            }
        }
    }

    fun markAllNotificationsAsRead() {
        markAllNotificationsAsReadUseCase.invoke()
    }

    fun startUrlInBrowser(url: String) {
        platformEventHandler.pushEvent(
            PlatformEvent.OpenBrowser(
                url = url
            )
        )
    }
}
