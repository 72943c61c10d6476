/*
 * Contract between the login screen and LoginPresenter. The view exposes its clicks and focus
 * changes as Observables that the presenter subscribes to on attach. The presenter answers through
 * the command methods declared below.
 */
package pl.welnolia.mtauron.ui.login

import io.reactivex.Observable

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.utils.FocusChange

interface LoginActivityView : MvpView {

    fun showIncorrectEmailMessage()

    fun showCorrectEmailMessage()

    fun showForgotPasswordView()

    fun loginButtonClicked(): Observable<Any>

    fun emailFocusChanges(): Observable<FocusChange>

    /**
     * The presenter treats each emission as a cue to re-check both fields and to enable or disable
     * the login button.
     */
    fun emailPasswordChanges(): Observable<FocusChange>

    fun forgotPasswordButtonClicked(): Observable<Any>

    /**
     * Nullable: when it returns null, the presenter's safe call skips the fast-login subscription
     * entirely.
     */
    fun fastLoginButtonClicked(): Observable<Any>?

    fun openFastLogin()

    fun setLoginButtonState(isEnabled: Boolean)

    fun onLoginSuccess(isFirstLogin: Boolean)

    /**
     * Called with no argument when input is missing or no server message could be parsed.
     */
    fun onLoginError(errorMessage: String? = null)

    fun getEmail(): String?

    fun getPassword(): String?

    fun showAgreementsActivity(agreements: List<AgreementDto>)

    fun onEmptyPassword()

    fun stopLoading()

    fun setupFullLoginRequired()

    fun showDialogFullLoginRequired()

    fun openOrderCallActivity()

}
