/*
 * Chooses the screen after splash: a dynamic-link target if one exists, otherwise
 * notification-driven login for a logged-in user, otherwise the landing screen.
 */
package pl.welnolia.mtauron.ui.splashScreen

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter

class SplashScreenPresenter(private val userSession: IUserSession) : BasePresenter<SplashScreenView>() {
    private fun openNextActivity() = when {
        userSession.isAnyUserLogged -> view?.startActivityWithNotificationData()
        else -> view?.startLandingScreen()
    }


    fun redirectUser() {
        // With no attached view, both calls are no-ops.
        view?.redirectUserWithDynamicLink() ?: openNextActivity()
    }
}
