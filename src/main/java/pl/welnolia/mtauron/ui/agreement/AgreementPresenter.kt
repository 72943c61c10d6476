/*
 * Drives an agreement screen: it loads agreement groups for display, sends the user's approval
 * choices back to the data source, and registers a new user along with the agreements they ticked.
 * Each network call runs on the IO scheduler, delivers its result on the Android main thread, and
 * adds its subscription to subscriptionCompositeDisposable. Results reach the screen only through
 * AgreementView callbacks. Every view access uses a safe call, so a result that arrives while view
 * is null is dropped. Next-button clicks are subscribed when a view attaches.
 */
package pl.welnolia.mtauron.ui.agreement

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.data.model.agreement.AgreementApprovalDto
import pl.welnolia.mtauron.data.model.register.RegistrationRequest
import pl.welnolia.mtauron.data.model.register.RegistrationResponse
import pl.welnolia.mtauron.ui.registration.UserModel

class AgreementPresenter(
        private val dataSourceProvider: DataSourceProvider,
        private val userSession: IUserSession
) : BasePresenter<AgreementView>() {

    override fun attachView(view: AgreementView) {
        super.attachView(view)
        // subscribeToUIEvents reads view through a safe call, so if view is still null at this
        // point no click subscription is made.
        subscribeToUIEvents()
    }

    /**
     * Sends the approvals and, on success, closes the screen with finishView. It skips the logging
     * and first-login check that handleAcceptedAgreements performs.
     */
    fun saveAgreementsToApi(selectedAgreements: ArrayList<AgreementDto>) {
        dataSourceProvider.dataSource
                .sendUserAgreements(getAgreementApprovalsDto(selectedAgreements))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.finishView()
                }, {

                })
                .addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToUIEvents() {
        createNextButtonClickedDisposable()
    }

    /**
     * Each click calls finishAgreements. Every call to attachView adds another subscription, so
     * attaching twice would call it twice per click.
     */
    private fun createNextButtonClickedDisposable() = view?.nextButtonClicked()
            ?.subscribe {
                view?.finishAgreements()
            }
            ?.addTo(subscriptionCompositeDisposable)

    fun getAgreements() {
        dataSourceProvider.dataSource
                .getSettingsAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ agreementStatusDto ->
                    agreementStatusDto.agreementGroups?.let {
                        // Reached only when agreementGroups is non-null; a null list leaves the
                        // view unchanged.
                        view?.showDividedAgreements(it)
                    }

                }, { t ->
                })
                .addTo(subscriptionCompositeDisposable)
    }

    fun handleAcceptedAgreements(selectedAgreements: ArrayList<AgreementDto>?) {
        // Logging runs before the request, so the ids are logged even if the send later fails.
        logAgreementEvent(selectedAgreements)

        dataSourceProvider.dataSource
                .sendUserAgreements(getAgreementApprovalsDto(selectedAgreements))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success, the view learns whether this is the user's first login.
                    verifyFirstLogin()
                }, {
                    it.printStackTrace()
                })
                .addTo(subscriptionCompositeDisposable)
    }

    fun registerUser(userModel: UserModel?) {
        val agreements: MutableList<AgreementApprovalDto> = ArrayList()

        // A null userModel makes no request at all. A null agreements list sends an empty one
        // instead. For example, ids 3 (ticked) and 7 (not ticked) become [(3, true), (7, false)].
        if(userModel != null) {
            userModel.agreements?.forEach { agreementDto ->
                agreements.add(AgreementApprovalDto(agreementDto.id, agreementDto.isSelected))
            }
            dataSourceProvider.dataSource.registerUser(
                            registrationRequest = RegistrationRequest(
                                                        email = userModel.email,
                                                        password = userModel.password,
                                                        clientOrRecordNumber = userModel.paymentNumber,
                                                        personalNumber = userModel.peselNumber,
                                                        agreements = agreements,
                                                        nipNumber = userModel.nipNumber
                            )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { t ->
                                Log.e("error", t.message.toString())
                            },
                            onSuccess = { response ->
                                handleRegistration(response)
                            }
                    ).addTo(subscriptionCompositeDisposable)
        }
    }

    /**
     * Unselected agreements are kept with isSelected false, so the full set of choices is sent. A
     * null input gives null, and an empty list gives an empty list.
     */
    private fun getAgreementApprovalsDto(selectedAgreements: ArrayList<AgreementDto>?): List<AgreementApprovalDto>? {
        return selectedAgreements?.map {
            AgreementApprovalDto(it.id, it.isSelected)
        }
    }

    private fun handleRegistration(registrationResponse: RegistrationResponse) {
        view?.handleRegistrationSuccess()
    }

    private fun logAgreementEvent(agreements: ArrayList<AgreementDto>?) {
        agreements?.forEach {
            view?.logAcceptedAgreement(it.id)
        }
    }

    private fun verifyFirstLogin() {
        // The flag is read when the send succeeds, not when the presenter is built.
        view?.onLoginSuccess(userSession.isFirstLogin())
    }
}
