/*
 * Drives a screen that confirms the user's identity by PIN or by password. attachView subscribes
 * to the view's PIN, password, focus and button streams, then reveals the PIN input when a PIN is
 * configured. Each input updates its field and re-evaluates the verify button. Entering a PIN or
 * focusing the password field switches the mode, which clears both inputs. On click, a full-length
 * PIN is checked locally; anything else is checked as a password by the data source. Subscriptions
 * are collected in the base presenter's composite disposable.
 */
package pl.welnolia.mtauron.ui.settings.userVerification

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.settings.userVerification.model.UserVerificationMode
import pl.welnolia.mtauron.view.pincode.PinInput

class UserVerificationPresenter(
    private var userSession: IUserSession,
    private val dataSourceProvider: DataSourceProvider,
    private val welnoliaPinCrypt: WelnoliaPinCrypt
) : BasePresenter<UserVerificationView>() {

    /**
     * Holds the latest PIN text; it counts as complete only when its length equals
     * PinInput.CORRECT_PIN_LENGHT.
     */
    var pin = ""
    var password = ""

    // Switching the mode clears both inputs and refreshes the view
    private var verificationMode: UserVerificationMode by Delegates.observable(UserVerificationMode.PASSWORD_VERIFICATION) { _, oldVal, newVal ->
        if (oldVal == newVal) return@observable
        // The early return above keeps repeated emissions in the same mode from wiping what the
        // user is typing.
        pin = ""
        password = ""
        view?.switchVerificationMode(newVal)
        handleVerifyButtonState()
    }

    private fun attemptLoginWithPin() {
        if (welnoliaPinCrypt.checkPin(pin)) {
            view?.handleSuccessAuthorization()
        } else {
            view?.showWrongVerificationPINError()
        }
    }

    private fun handlePinKeyboard(){
        if (verificationMode == UserVerificationMode.PIN_VERIFICATION)
            view?.closeKeyboard()
    }

    /**
     * The button is enabled by either a complete PIN or a non-blank password, so a password of
     * only spaces leaves it disabled. In PIN mode, enabling it also closes the keyboard.
     */
    private fun handleVerifyButtonState() {
        if (pin.length == PinInput.CORRECT_PIN_LENGHT || password.isNotBlank()) {
            view?.enableVerifyButton()
                handlePinKeyboard()
        } else view?.disableVerifyButton()

    }

    /**
     * A full-length PIN always wins, and the password is ignored. Any other click, even with an
     * empty password, goes to the server password check.
     */
    private fun subscribeToButtonClickedObservable() {
        view?.verifyButtonClicked()?.subscribe {
            if (pin.length == PinInput.CORRECT_PIN_LENGHT) attemptLoginWithPin()
            else attemptLoginWithPassword()
        }?.addTo(subscriptionCompositeDisposable)
    }


    private fun subscribeToPasswordFocused() {
        view?.passwordFocusSubject()?.subscribe(
            { isFocus ->
                if (isFocus) {
                    verificationMode = UserVerificationMode.PASSWORD_VERIFICATION
                }
            },
            { error ->

            }
        )?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToPasswordInputObservable() {
        view?.passwordInputedObservable()?.subscribe(
            { pwd ->
                password = pwd.toString()
                handleVerifyButtonState()
            },
            { error ->

            }
        )?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * The switch to PIN mode clears both fields, so the new PIN must be stored after it or it
     * would be erased.
     */
    private fun subscribeToPinInputSubject() {
        view?.pinEnteredSubject()?.subscribe(
            { pinStr ->
                if (verificationMode != UserVerificationMode.PIN_VERIFICATION)
                    switchToPinVerification()
                pin = pinStr
                handleVerifyButtonState()
            },
            { error ->
            }
        )?.addTo(subscriptionCompositeDisposable)
    }

    private fun switchToPinVerification() {
        verificationMode = UserVerificationMode.PIN_VERIFICATION
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread. A blocked
     * response is checked before validity: the session is soft-logged-out and marked PIN-blocked
     * before the dialog shows. A request error is shown as a wrong password.
     */
    fun attemptLoginWithPassword() {
        dataSourceProvider.dataSource.checkPassword(password)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    when {
                        response.isBlocked == true -> {
                            userSession.softLogout()
                            userSession.setPinBlocked(true)
                            view?.showPinBlockedDialogError()
                        }
                        response.isValid == true -> {
                            view?.handleSuccessAuthorization()
                        }
                        else -> {
                            view?.showWrongVerificationPasswordError()
                        }
                    }
                },
                {
                    view?.showWrongVerificationPasswordError()
                }
            )
            .addTo(subscriptionCompositeDisposable)
    }

    /**
     * The password mode is the default, and the PIN input is shown only when the session reports a
     * configured PIN.
     */
    fun checkIsPinEnabled() {
        if (userSession.isPinConfigured()) {
            view?.showPinInput()
        }
    }

    fun subscribeToViewEvents() {
        subscribeToPinInputSubject()
        subscribeToPasswordInputObservable()
        subscribeToButtonClickedObservable()
        subscribeToPasswordFocused()
    }

    /**
     * super.attachView runs first so that the view? calls in the subscribe helpers have a view to
     * reach.
     */
    override fun attachView(view: UserVerificationView) {
        super.attachView(view)
        subscribeToViewEvents()
        checkIsPinEnabled()
    }
}
