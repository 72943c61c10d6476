/*
 * Gives the about-application screen an account-removal link, read once from remote config, and
 * runs a forced logout. hardLogout logs an analytics event, then runs the logout handler
 * asynchronously. Each Async status is copied into logoutRequest, and a Logout side effect is
 * posted after the handler returns.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication

import androidx.compose.runtime.Stable
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.security.LogoutHandler
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository

class AboutApplicationScreenModel(
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    private val logoutHandler: LogoutHandler
) : BaseScreenModel<AboutApplicationScreenModel.AboutApplicationState, AboutApplicationScreenModel.AboutApplicationSideEffect>(
    AboutApplicationState(removeAccountLink = firebaseRemoteConfigRepository.getRemoveAccountLink())
) {

    /**
     * logoutRequest stays Uninitialized until hardLogout starts a request.
     */
    @Stable
    data class AboutApplicationState(
        val removeAccountLink: String,
        val logoutRequest: Async<Unit> = Uninitialized
    )

    sealed class AboutApplicationSideEffect {
        data object Logout : AboutApplicationSideEffect()
    }

    fun hardLogout() {
        welnoliaServiceProvider.logEvent(R.string.analyticsCleanAndLogoutAction)
        intent(true) {
            async(this) {
                logoutHandler.logout()
                // This runs only after logout() returns, so if logout() throws, the Logout effect
                // is never posted.
                postSideEffect(AboutApplicationSideEffect.Logout)
            }.execute { state.copy(logoutRequest = it) }
        }
    }
}
