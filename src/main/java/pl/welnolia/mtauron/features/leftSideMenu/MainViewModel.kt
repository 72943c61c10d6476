/*
 * Keeps the app-update prompt state (none, update available, or forced update) and turns two other
 * UI actions into work outside the view model. Each update method changes the state only through
 * intent and reduce, copying the current MainState. Clicked notifications are stored through the
 * repository, and URLs are handed to the platform event handler.
 */
package pl.welnolia.mtauron.features.leftSideMenu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.domain.model.NotificationData

class MainViewModel(
    private val notificationRepository: NotificationRepository,
    private val platformEventHandler: PlatformEventHandler,
) : BaseViewModel<MainViewModel.MainState, Unit>(MainState()) {

    data class MainState(
        val updateState: UpdateState = UpdateState.NONE,
    )

    /**
     * A false flag sets the state to NONE, so calling this after handleUpdateAvailable also clears
     * the UPDATE_AVAILABLE prompt.
     */
    fun handleForceUpdate(requireForceUpdate: Boolean) {
        intent {
            reduce {
                state.copy(
                    updateState = if (requireForceUpdate)
                        UpdateState.FORCE_UPDATE
                    else
                        UpdateState.NONE,
                )
            }
        }
    }

    fun handleUpdateAvailable() {
        intent {
            reduce {
                state.copy(
                    updateState = UpdateState.UPDATE_AVAILABLE,
                )
            }
        }
    }

    fun resetUpdateState() {
        intent {
            reduce {
                state.copy(
                    updateState = UpdateState.NONE,
                )
            }
        }
    }

    /**
     * The insert runs in viewModelScope, so it is cancelled if the view model is cleared first,
     * and the caller gets no result back.
     */
    fun saveClickedNotification(notificationData: NotificationData) {
        viewModelScope.launch {
            notificationRepository.insert(notificationData)
        }
    }

    /**
     * This only pushes an OpenBrowser event carrying the URL as given; the browser opens wherever
     * the handler's events are consumed.
     */
    fun startUrlInBrowser(url: String) {
        platformEventHandler.pushEvent(
            PlatformEvent.OpenBrowser(url),
        )
    }
}
