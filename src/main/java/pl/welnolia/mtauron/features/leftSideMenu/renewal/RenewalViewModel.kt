/*
 * Exposes a renewal URL as view-model state, reading it from remote config only once, when the
 * view model is constructed.
 */
package pl.welnolia.mtauron.features.leftSideMenu.renewal

import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig

internal class RenewalViewModel(firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig) : BaseViewModel<RenewalViewModel.RenewalState, Unit>(
    initialState = RenewalState(firebaseRemoteConfig.renewalUrlString)
) {

    /**
     * renewalUrl holds the remote config string as read, with no parsing or validation here.
     */
    data class RenewalState(
        val renewalUrl: String
    )
}
