package pl.welnolia.mtauron.ui.rateMe

import be.a_2
import java.util.Date
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter

class RateMePresenter(val userSession: IUserSession): BasePresenter<RateMeView>() {

    override fun attachView(view: RateMeView) {
        super.attachView(view)
        // Checked before the counter is incremented below, so the never-again button appears only
        // from the second showing on.
        handleRateShownTimes()
        subscribeToUiEvents()
        // Every attach counts as a showing and restarts the wait that RateMeHandlerImpl measures.
        userSession.incrementeRateMeShown()
        userSession.setRateMeShownDate(Date())
    }

    private fun subscribeToUiEvents() {
        view?.rateClicked()
            ?.X {
                // Rating also opts out, so the prompt is not offered again after the user goes to
                // the store.
                userSession.setDontShowRateMe(true)
                view?.showRatingView()
                view?.closeView()
            }
            ?.let { a_2.a(it, subscriptionCompositeDisposable) }

        view?.closeClicked()
            ?.X { view?.onCloseClicked() }
            ?.let { a_2.a(it, subscriptionCompositeDisposable) }

        view?.neverShowAgainClicked()
            ?.X {
                userSession.setDontShowRateMe(true)
                view?.onNeverShowAgainClicked()
            }
            ?.let { a_2.a(it, subscriptionCompositeDisposable) }

    }

    private fun handleRateShownTimes() {
        if(userSession.rateMeShownTimes() > 0) view?.showNoMoreButton()
    }
}
