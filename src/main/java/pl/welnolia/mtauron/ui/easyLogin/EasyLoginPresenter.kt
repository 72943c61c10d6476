/*
 * Handles the quick-login choices: it stores the fingerprint preference in the user session and,
 * on skip, opens onboarding or the main screen.
 */
package pl.welnolia.mtauron.ui.easyLogin

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter

class EasyLoginPresenter(private val userSession: IUserSession) : BasePresenter<EasyLoginView>() {

    fun setTouch(touch: Boolean) {
        userSession.setTouch(touch)
    }

    fun skipToNext() {
        if (userSession.shouldShowOnboarding()) {
            view?.showOnBoarding()
        } else {
            view?.showMainActivity()
        }
    }
}
