/*
 * Backs the about-application screen, whose state holds the account-removal link, read once from
 * remote config at construction, and the progress of a hard logout. hardLogout first records an
 * analytics event. It then runs the logout through the async/execute pair, which writes each stage
 * into logoutRequest, and posts the Logout side effect only after logout returns.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.LogoutHandler
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig

class AboutApplicationViewModel(
    private val logoutHandler: LogoutHandler,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig
) : BaseViewModel<AboutApplicationViewModel.AboutApplicationState, AboutApplicationViewModel.AboutApplicationSideEffect>(
    AboutApplicationState(
        removeAccountLink = firebaseRemoteConfig.removeAccountLink
    )
) {

    fun hardLogout() {
        welnoliaFirebaseProvider.logEvent("Wyczyść_i_wyloguj_z_aplikacji")
        intent(true) {
            // Logs out, then tells the UI to leave; progress is kept in logoutRequest
            async {
                logoutHandler.logout(true, false)
                postSideEffect(AboutApplicationSideEffect.Logout)
            }.execute { state.copy(logoutRequest = it) }
        }
    }

    /**
     * Nothing here changes removeAccountLink after construction, and logoutRequest stays
     * Uninitialized until hardLogout runs.
     */
    data class AboutApplicationState(
        val removeAccountLink: String,
        val logoutRequest: Async<Unit> = Uninitialized
    )

    sealed class AboutApplicationSideEffect {
        data object Logout : AboutApplicationSideEffect()
    }
}
