/*
 * Contract between the verification screen and its presenter: the screen exposes click,
 * password-focus, password-text and PIN streams, and receives commands to toggle the button,
 * switch modes, show errors or report success.
 */
package pl.welnolia.mtauron.ui.settings.userVerification

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.ui.settings.userVerification.model.UserVerificationMode

interface UserVerificationView: MvpView{
    fun handleSuccessAuthorization()
    fun verifyButtonClicked(): Observable<Any>
    fun showWrongVerificationPINError()
    fun showWrongVerificationPasswordError()
    fun openResetPassword()
    fun showPinInput()
    fun switchVerificationMode(mode: UserVerificationMode)
    fun enableVerifyButton()
    fun disableVerifyButton()
    fun showPinBlockedDialogError()
    fun passwordFocusSubject(): Observable<Boolean>
    fun passwordInputedObservable(): Observable<CharSequence>
    /**
     * As a PublishSubject, it delivers only PINs emitted after the presenter subscribes.
     */
    fun pinEnteredSubject(): PublishSubject<String>
    fun closeKeyboard()
}
