/*
 * Drives the rate dialog. On attach it reveals the do-not-show-again button for repeat showings,
 * wires the three buttons, then counts this showing and records its date. Rate and
 * do-not-show-again both set the opt-out flag that makes the handler stop offering the prompt,
 * while close leaves the flag alone.
 */
package pl.welnolia.mtauron.ui.rateMe

import java.util.Date
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter
import io.reactivex.rxkotlin.addTo

class RateMePresenter(val userSession: IUserSession): BasePresenter<RateMeView>() {

    override fun attachView(view: RateMeView) {
        super.attachView(view)
        // Runs before the increment below, so on the first showing the count is still zero and the
        // extra button stays unrevealed.
        handleRateShownTimes()
        subscribeToUiEvents()
        userSession.incrementeRateMeShown()
        userSession.setRateMeShownDate(Date())
    }

    private fun subscribeToUiEvents() {
        view?.rateClicked()
            ?.subscribe {
                userSession.setDontShowRateMe(true)
                view?.showRatingView()
                view?.closeView()
            }
            ?.let { it.addTo(subscriptionCompositeDisposable) }

        view?.closeClicked()
            ?.subscribe { view?.onCloseClicked() }
            ?.let { it.addTo(subscriptionCompositeDisposable) }

        view?.neverShowAgainClicked()
            ?.subscribe {
                userSession.setDontShowRateMe(true)
                view?.onNeverShowAgainClicked()
            }
            ?.let { it.addTo(subscriptionCompositeDisposable) }

    }

    private fun handleRateShownTimes() {
        if(userSession.rateMeShownTimes() > 0) view?.showNoMoreButton()
    }
}
