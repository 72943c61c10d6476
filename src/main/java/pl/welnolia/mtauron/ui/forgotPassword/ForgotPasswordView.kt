/*
 * Defines the contract between the forgot-password activity and its presenter: input and click
 * streams that the presenter subscribes to, commands that render validation, errors and success,
 * and the current email text.
 */
package pl.welnolia.mtauron.ui.forgotPassword

import io.reactivex.Observable

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.utils.FocusChange

interface ForgotPasswordView: MvpView {
    fun onEmailInteraction(): Observable<FocusChange>

    fun sendEmailButtonClicked(): Observable<Any>

    fun setSendButtonState(enable: Boolean)

    fun showIncorrectEmailMessage()

    fun hideIncorrectEmailMessage()

    fun showEmailNotExistsMessage()

    fun handleEmailInputFocus(hasFocus: Boolean)

    fun showEmailSentView()

    val email: String
}
