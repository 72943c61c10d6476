/*
 * Drives the login screen. On attach it subscribes to the view's event streams. A login click
 * checks the password, authenticates on the IO scheduler and handles the result on the main
 * thread. Success stores the session and fetches agreements: with none pending it reports success
 * at once; otherwise it shows the agreements screen, whose accepted list comes back through
 * handleAcceptedAgreements. Every subscription is added to subscriptionCompositeDisposable.
 */
package pl.welnolia.mtauron.ui.login

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Date

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.isEmail
import pl.welnolia.mtauron.core.utils.parseToTypedObject
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.data.model.agreement.AgreementApprovalDto
import pl.welnolia.mtauron.data.model.agreement.AgreementStatusDto
import pl.welnolia.mtauron.data.model.auth.AuthData
import pl.welnolia.mtauron.features.intro.login.models.AuthErrorModel
import pl.welnolia.mtauron.utils.FocusChange

/**
 * Reads `view` only through safe calls, so events that arrive after the view is gone do nothing.
 */
open class LoginPresenter(
    private val userSession: IUserSession,
    private val dataSourceProvider: DataSourceProvider
) : BasePresenter<LoginActivityView>() {

    /**
     * The view must be set by super.attachView before subscribing, because each subscription reads
     * its Observable from `view`.
     */
    override fun attachView(view: LoginActivityView) {
        super.attachView(view)
        subscribeToUIEvents()
    }

    private fun subscribeToUIEvents() {
        createFastLoginButtonClicedDisposable()
        createEmailChangesDisposable()
        createPasswordChangesDisposable()
        createLoginButtonClickedDisposable()
        createForgotPasswordButtonClickedDisposable()
    }

    private fun createForgotPasswordButtonClickedDisposable(): Disposable? {
        return view?.forgotPasswordButtonClicked()?.subscribe {
            view?.showForgotPasswordView()
        }?.addTo(subscriptionCompositeDisposable)
    }

    private fun createLoginButtonClickedDisposable(): Disposable? {
        return view?.loginButtonClicked()
            ?.subscribe {
                validatePassword(view?.getPassword())
            }?.addTo(subscriptionCompositeDisposable)
    }

    private fun createPasswordChangesDisposable(): Disposable? {
        return view?.emailPasswordChanges()?.subscribe {
            // A blank password disables the button whatever the email is; otherwise the email must
            // be non-blank and pass isEmail.
            val isChange = !view?.getPassword().isNullOrBlank() && validateEmail(view?.getEmail())
            view?.setLoginButtonState(isChange)
        }?.addTo(subscriptionCompositeDisposable)
    }

    private fun createEmailChangesDisposable(): Disposable? {
        return view?.emailFocusChanges()?.subscribe { onValueChanges ->
            val isEmailCorrect = checkEmailCorrectOrEmpty(onValueChanges)
            updateEmailMessage(isEmailCorrect, onValueChanges)
        }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * A null value gives false. A blank value counts as correct so that an empty field shows no
     * error. Any other value must pass isEmail.
     */
    private fun checkEmailCorrectOrEmpty(change: FocusChange?) =
        change?.value != null && (change.value!!.isBlank() || isEmail(
            change.value!!
        ))

    private fun updateEmailMessage(isEmailCorrect: Boolean, change: FocusChange) {
        // When showError is false, the correct-email state is shown even for an invalid address.
        if (isEmailCorrect || !change.showError) view?.showCorrectEmailMessage() else view?.showIncorrectEmailMessage()
    }

    private fun createFastLoginButtonClicedDisposable() {
        view?.fastLoginButtonClicked()
            ?.subscribe {
                // Either a full-login requirement or a blocked PIN forces the dialog instead of
                // fast login.
                if (userSession.isFullLoginRequired() || userSession.isPinBlocked()) {
                    view?.showDialogFullLoginRequired()
                } else {
                    view?.openFastLogin()
                }
            }?.addTo(subscriptionCompositeDisposable)
    }

    private fun validateEmail(email: String?) =
        !email.isNullOrBlank() && isEmail(email)


    fun login(email: String?, password: String?) {

        // With a blank email or password, no request is made and the error is shown without a
        // message.
        if (!email.isNullOrBlank() && !password.isNullOrBlank()) {
            dataSourceProvider.dataSource.authenticate(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // Assumes a successful response always carries a body. handleAuthData
                        // starts the agreements request, but its result is delivered on the main
                        // thread later, so the two flags below are already set by then.
                        handleAuthData(response.body()!!, email)
                        userSession.setFullLoginRequired(false)
                        userSession.unlockPin()
                    } else {
                        // A missing error body, or a parse that does not produce an
                        // AuthErrorModel, leaves the message null.
                        val errorInJson = response.errorBody()?.string()
                        val errorModel =
                            errorInJson?.let {
                                parseToTypedObject(
                                    it,
                                    AuthErrorModel::class.java
                                )
                            } as? AuthErrorModel
                        handleLoginError(errorModel?.message)
                    }
                }, { error ->
                    error.printStackTrace()
                    // Network failures only stop the loading state; no error message reaches the
                    // view.
                    view?.stopLoading()
                }).addTo(subscriptionCompositeDisposable)
        } else view?.onLoginError()

    }

    fun verifyUserAgreements() {
        dataSourceProvider.dataSource.getAgreementsForUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleAgreements(response)
            }, { error ->
                view?.stopLoading()
                error.printStackTrace()
            }).addTo(subscriptionCompositeDisposable)
    }

    fun setFirstLogin() {
        userSession.setFirstLogin()
    }

    fun checkIsFullLoginRequired() {
        if (userSession.isFullLoginRequired()) {
            view?.setupFullLoginRequired()
        }
    }

    fun getOpenPOKWebViewUrl(): String {
        return dataSourceProvider.dataSource.getOpenPOKWebViewUrl()
    }

    /**
     * The server's status response is ignored: any success continues to verifyFirstLogin. A
     * failure reports a login error.
     */
    fun handleAcceptedAgreements(acceptedAgreementsAfterChange: ArrayList<AgreementDto>?) {
        dataSourceProvider.dataSource
            .sendUserAgreements(getAgreementApprovalsDto(acceptedAgreementsAfterChange))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: AgreementStatusDto? ->
                verifyFirstLogin()
            }, { error ->
                error.printStackTrace()
                view?.onLoginError()
            }).addTo(subscriptionCompositeDisposable)
    }

    /**
     * Maps each agreement to its id and its isSelected flag. A null list yields null rather than
     * an empty list.
     */
    private fun getAgreementApprovalsDto(agremenetsList: ArrayList<AgreementDto>?) =
        agremenetsList?.map { agrementDto ->
            AgreementApprovalDto(
                agreementId = agrementDto.id,
                isApproved = agrementDto.isSelected
            )
        }

    /**
     * The registration token is saved only on first login. The first-login date is refreshed on
     * every call, and the flag is passed to the view.
     */
    private fun verifyFirstLogin() {
        val isFirstLogin = userSession.isFirstLogin()
        if (isFirstLogin) userSession.saveRegisteredTokenForFutureRegistration()
        userSession.setFirstLoginDate(Date())
        view?.onLoginSuccess(isFirstLogin)
    }

    private fun handleAuthData(userData: AuthData, email: String) {
        userSession.saveUserdata(userData, email)
        userSession.setIsAnyUserLogged(true)
        verifyUserAgreements()
    }

    private fun handleAgreements(response: List<AgreementDto>?) {
        // The date is set before branching, so it is written even when the agreements screen is
        // shown.
        userSession.setFirstLoginDate(Date())

        // Both null and an empty list count as no pending agreements.
        if (response.isNullOrEmpty()) {
            verifyFirstLogin()
        } else {
            view?.showAgreementsActivity(response)
        }
    }

    private fun handleLoginError(errorMessage: String?) {
        view?.onLoginError(errorMessage)
    }

    /**
     * The password is checked here. The email is read fresh from the view, and login re-checks
     * that it is not blank.
     */
    private fun validatePassword(password: String?) {
        if (password.isNullOrBlank()) {
            view?.onEmptyPassword()
        } else {
            login(view?.getEmail(), password)
        }
    }

}
