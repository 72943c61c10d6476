/*
 * Callbacks for splash navigation; redirectUserWithDynamicLink returns null when no link exists.
 */
package pl.welnolia.mtauron.ui.splashScreen

import pl.welnolia.mtauron.base.MvpView

interface SplashScreenView : MvpView {
    fun startLandingScreen()
    fun startActivityWithNotificationData()
    fun redirectUserWithDynamicLink(): Unit?
}
