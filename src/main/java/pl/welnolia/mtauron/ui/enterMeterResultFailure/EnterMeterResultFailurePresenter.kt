/*
 * Turns try-again clicks into a return to the meter entry screen. Nothing is subscribed unless a
 * view is attached first.
 */
package pl.welnolia.mtauron.ui.enterMeterResultFailure

import io.reactivex.rxkotlin.addTo
import pl.welnolia.mtauron.base.BasePresenter

class EnterMeterResultFailurePresenter : BasePresenter<EnterMeterResultFailureView>() {

    fun subscribeToUiEvents() {
        view?.tryAgainButtonClicked()?.subscribe {
            view?.backToEnterMeterFragment()
        }?.addTo(subscriptionCompositeDisposable)
    }


}
