/*
 * Checks the two PIN entries by joining the latest values of both input subjects. On a match it
 * stores the PIN through welnoliaPinCrypt, marks the session as PIN-configured, and has the view
 * switch touch off and show the done screen. On a mismatch the view shows errors. Both
 * subscriptions are added to subscriptionCompositeDisposable.
 */
package pl.welnolia.mtauron.ui.pinConfiguration

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider

class PinConfigurationPresenter(
    private var userSession: IUserSession,
    private val dataSourceProvider: DataSourceProvider,
    private val welnoliaPinCrypt: WelnoliaPinCrypt
) : BasePresenter<PinConfigurationView>() {

    /**
     * Latest first-entry PIN, written in the combiner and read by the subscriber. It stays empty
     * until both inputs have emitted.
     */
    private var pin = ""

    fun subscribeToEvents() {
        subscribeToFirstPinEntered()
        subscribeToTwoPinEntered()
    }

    private fun subscribeToFirstPinEntered() {
        view?.pinInputSubject()?.subscribe({
            view?.onFirstTimePinEntered()
        }) {}?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToTwoPinEntered() {
        // Emits only after both inputs have emitted, then on each new value from either. For
        // example, first "1234" and repeat "1243" give false; retyping the repeat as "1234" is
        // compared with the stored "1234" and gives true.
        Observable.combineLatest(
            view?.pinInputSubject(),
            view?.pinReapeatSubject(),
            BiFunction<String, String, Boolean> { pin, pinRepeated ->
                this.pin = pin
                pin == pinRepeated
            }
        ).subscribe({
            if (!it) {
                view?.onWrongPinRepeat()
            } else {
                // The PIN is saved before handlePinRepeated, so it is stored before the view
                // leaves the screen.
                savePin(pin)
            }
            handlePinRepeated(it)
        }) {}.addTo(subscriptionCompositeDisposable)
    }

    /**
     * Does nothing when false; the mismatch has already been handled above.
     */
    fun handlePinRepeated(equals: Boolean) {
        if (equals) {
            view?.offTouchId()
            view?.showPinConfiguredScreen()
        }
    }

    private fun savePin(pin: String) {
        welnoliaPinCrypt.setPin(pin)
        userSession.setPinConfigured(true)
    }
}
