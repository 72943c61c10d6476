package pl.welnolia.mtauron.ui.forgotPassword

import nd.n_2

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.utils.FocusChange

/**
 * Every stream here is subscribed once, when the presenter attaches this view.
 */
interface ForgotPasswordView: MvpView {
    fun onEmailInteraction(): n_2<FocusChange>

    fun sendEmailButtonClicked(): n_2<Any>

    fun setSendButtonState(enable: Boolean)

    fun showIncorrectEmailMessage()

    fun hideIncorrectEmailMessage()

    fun showEmailNotExistsMessage()

    fun handleEmailInputFocus(hasFocus: Boolean)

    fun showEmailSentView()

    val email: String
}
