/*
 * Attaches the onboarding view and, at that moment, tells the user session not to show onboarding
 * again. It does nothing else.
 */
package pl.welnolia.mtauron.ui.onboarding

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter

open class OnBoardingPresenter(private val userSession: IUserSession) : BasePresenter<OnBoardingView>() {

    private fun setDontShowOnboarding() {
        userSession.setDontShowOnboarding()
    }

    override fun attachView(view: OnBoardingView) {
        super.attachView(view)

        setDontShowOnboarding()
    }
}
