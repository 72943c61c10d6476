/*
 * Drives the forgot-password screen through the ForgotPasswordView contract. As the user types, it
 * checks the email, shows or hides the format error, and enables the send button only for a
 * non-blank, well-formed address. A click sends the reset request on the io scheduler and handles
 * the result on the main thread. A true emailSent opens the success view; a missing or false flag
 * and errors whose message matches certain HTTP status lines show the "user does not exist"
 * message. Every subscription is added to the base presenter's composite disposable.
 */
package pl.welnolia.mtauron.ui.forgotPassword

import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.isEmail
import pl.welnolia.mtauron.core.utils.isEmailOrBlank
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.passwordReset.PasswordResetResponse
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ForgotPasswordPresenter(
    private val dataSourceProvider: DataSourceProvider
) : BasePresenter<ForgotPasswordView>() {
    /**
     * Matched as substrings of error messages; for example, a message containing "404 Not Found"
     * leads to showEmailNotExistsMessage.
     */
    companion object {
        const val NOT_FOUND = "404 Not Found"
        const val BAD_REQUEST = "400 Bad Request"
        const val UNPROCESSABLE = "422 Unprocessable Entity"
    }

    /**
     * Subscribes only after super.attachView has stored the view; otherwise every view?. call
     * would return null and nothing would be subscribed.
     */
    override fun attachView(view: ForgotPasswordView) {
        super.attachView(view)
        subscribeToUIEvents()
    }

    private fun subscribeToUIEvents() {
        createEmailInteractionDisposable()
        createEmailButtonClickedDisposable()
    }

    /**
     * The error state uses isEmailOrBlank, so an empty field shows no error, while the button uses
     * validateEmail. For example, "" gives no error and a disabled button, and "abc" shows the
     * error and keeps the button disabled.
     */
    private fun createEmailInteractionDisposable() {
        view?.onEmailInteraction()?.subscribe(
            {
                updateEmailMessage(isEmailOrBlank(it.value))
                view?.handleEmailInputFocus(true)
                view?.setSendButtonState(validateEmail(it.value))
            }
        )?.let { it.addTo(subscriptionCompositeDisposable) }
    }

    /**
     * Null and blank input are rejected before isEmail, so isEmail never receives null.
     */
    private fun validateEmail(email: String?): Boolean {
        if (email.isNullOrBlank()) {
            return false
        }

        return isEmail(email)
    }

    /**
     * Each click starts a separate reset request.
     */
    private fun createEmailButtonClickedDisposable() {
        view?.sendEmailButtonClicked()?.subscribe({
            resetPassword()
        }, {
            it.printStackTrace()
        })?.let { it.addTo(subscriptionCompositeDisposable) }
    }

    private fun updateEmailMessage(emailValid: Boolean) {
        if (!emailValid) view?.showIncorrectEmailMessage()
        else view?.hideIncorrectEmailMessage()
    }

    /**
     * The email is read at click time; the network call runs on io and the result is handled on
     * the main thread.
     */
    private fun resetPassword() {
        dataSourceProvider.dataSource.resetPassword(view?.email!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handlePasswordResetResponse(it)
            }, {
                handleEmailResetError(it)
            }).let { it.addTo(subscriptionCompositeDisposable) }
    }

    private fun handlePasswordResetResponse(response: PasswordResetResponse) {
        // A null or false emailSent is sent down the BAD_REQUEST path, so the user sees the same
        // message as for an unknown email.
        if (response.emailSent != null && response.emailSent!!) onEmailResetSuccess(response)
        else handleEmailResetError(Throwable(BAD_REQUEST))
    }

    private fun onEmailResetSuccess(response: PasswordResetResponse) {
        view?.showEmailSentView()
    }

    /**
     * Errors with a null message produce no output, and errors that match no status string are
     * only printed.
     */
    private fun handleEmailResetError(error: Throwable) {
        error.message?.let {
            when {
                it.contains(NOT_FOUND) || it.contains(BAD_REQUEST) || it.contains(UNPROCESSABLE) -> view?.showEmailNotExistsMessage()
                else -> error.printStackTrace()
            }
        }
    }
}
