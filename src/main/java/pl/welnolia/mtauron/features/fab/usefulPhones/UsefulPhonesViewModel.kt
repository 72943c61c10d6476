/*
 * Holds the useful-phones list as screen state and forwards call requests to the platform event
 * handler. The list is read from remote config once, when the view model is constructed, so later
 * config changes do not reach a screen that is already open. The side-effect type is Unit.
 */
package pl.welnolia.mtauron.features.fab.usefulPhones

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.settings.remote.HelpdeskPhoneNumber
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig

class UsefulPhonesViewModel(
    private val platformEventHandler: PlatformEventHandler,
    firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig,
) : BaseViewModel<UsefulPhonesViewModel.UsefulPhonesState, Unit>(
    UsefulPhonesViewModel.UsefulPhonesState(firebaseRemoteConfig.usefulPhoneNumbers)
) {

    fun openCallPhone(number: String) {
        platformEventHandler.pushEvent(PlatformEvent.OpenCallPhone(number))
    }

    data class UsefulPhonesState(
        val usefulPhones: ImmutableList<HelpdeskPhoneNumber>,
    )
}
