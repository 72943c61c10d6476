/*
 * Picks the screen after quick-login setup: onboarding if the session still requires it, otherwise
 * main.
 */
package pl.welnolia.mtauron.ui.information

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter

class InformationPresenter(
	private val userSession: IUserSession
): BasePresenter<InformationView>() {

	fun skipToNext() {
		if (userSession.shouldShowOnboarding()) view?.showOnBoarding() else view?.showMainActivity()
	}
}
