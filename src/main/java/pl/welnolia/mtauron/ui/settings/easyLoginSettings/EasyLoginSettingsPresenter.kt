/*
 * Drives the quick-login settings screen from the user session and the stored PIN. On attach, it
 * draws the PIN state and subscribes to the view's streams, adding each subscription to the base
 * composite disposable. Every handler first blocks the action in demo mode, then writes PIN and
 * fingerprint flags to the session or opens another screen.
 */
package pl.welnolia.mtauron.ui.settings.easyLoginSettings

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.base.BasePresenter
import io.reactivex.rxkotlin.addTo

class EasyLoginSettingsPresenter(
    private val userSession: IUserSession,
    private val welnoliaPinCrypt: WelnoliaPinCrypt
) :
    BasePresenter<EasyLoginSettingsView>() {


    /**
     * Fingerprint counts as on only when the session flag is set and the device currently has
     * hardware and enrolled fingerprints. A null view gives false.
     */
    private val isTouchOnEnabled: Boolean
        get() {
            if (userSession.isTouchOn && view?.isTouchIdEnabled == true)
                return true
            return false

        }

    /**
     * The change-PIN tap stream is subscribed only if a PIN was configured at attach time.
     * setPinConfiguration runs before the switch streams are subscribed, so its isChecked changes
     * never reach this attach's handlers.
     */
    override fun attachView(mvpView: EasyLoginSettingsView) {
        super.attachView(mvpView)
        if (userSession.isPinConfigured()) {
            subscribeToButtonClickedObservable()
        }
        setPinConfiguration()
        this.subscribeToUIEvent()
    }

    fun switchTouchId() {
        if (isTouchOnEnabled) {
            view?.setTouchView(true)
        } else {
            view?.setTouchView(false)
        }
    }


    private fun subscribeToUIEvent() {
        subscribeChangePinObservable()
        subscribeChangeTouchObservable()
    }

    private fun setPinConfiguration() {
        // The configured look needs both the session flag and the stored PIN. If either one is
        // missing, the row is drawn as not configured.
        if (userSession.isPinConfigured() && welnoliaPinCrypt.isPinSet()) {
            view?.setPinConfigured()

        } else {
            view?.setPinNotConfigured()
        }
    }

    fun subscribeToButtonClickedObservable() {
        view?.changePINClicked()?.subscribe {
            if (view != null) {
                if (view?.isDemoVersion!!) {
                    view?.displayDemoVersionPopup()
                    return@subscribe
                }
                view?.openUserVerificationView()
            }
        }?.let { it.addTo(subscriptionCompositeDisposable) }

    }

    private fun subscribeChangePinObservable() {
        view?.switchPinClicked()?.subscribe {
            if (view?.isDemoVersion == true) {
                view?.displayDemoVersionPopup()
                return@subscribe
            }
            // Switching on only opens PIN setup and leaves the session flag to that screen.
            // Switching off clears the flag and redraws the row greyed out.
            if (it) {
                view?.openPinConfiguration()
            } else {
                userSession.setPinConfigured(false)
                setPinConfiguration()
            }
        }?.let { it.addTo(subscriptionCompositeDisposable) }
    }

    private fun subscribeChangeTouchObservable() {
        view?.switchTouchIdClicked()?.subscribe {

            if (view?.isDemoVersion == true) {
                view?.displayDemoVersionPopup()
                return@subscribe
            }
            // With usable fingerprint hardware, the switch value goes straight to the session, and
            // turning it on also clears the PIN flag. Without it, turning on opens security
            // settings and nothing is saved. The switch stays checked until switchTouchId resets
            // it on the next resume.
            if (view?.isTouchIdEnabled!!) {
                userSession.setTouch(it)
                if (it) {
                    userSession.setPinConfigured(false)
                }
            } else {
                if (it) {
                    view?.openSettings()
                }
            }


        }?.let { it.addTo(subscriptionCompositeDisposable) }
    }

}
