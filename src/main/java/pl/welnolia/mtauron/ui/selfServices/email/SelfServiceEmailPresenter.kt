/*
 * Drives an email-change form. Text typed in the view is stored in an EmailChangeForm, and each
 * change reruns validateForm, which checks the address against a regex and the repeat field, then
 * toggles errors, the repeat input and the next button. attachView subscribes to the view streams
 * and loads the regex from the data source. setCustomerData supplies the contract whose stored
 * invoice email and removable flag steer validation. Network calls run on the IO scheduler, report
 * on the main thread and are disposed with the shared composite.
 */
package pl.welnolia.mtauron.ui.selfServices.email

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.customRegexEmail
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.contract.ContractDetailsDto
import pl.welnolia.mtauron.data.model.contract.EmailChangeRequest

class SelfServiceEmailPresenter(
    val dataSourceProvider: DataSourceProvider,
    private val emailChangeForm: EmailChangeForm
) :
    BasePresenter<SelfServiceEmailView>() {
    /**
     * Null until setCustomerData; while null, the address counts as not removable.
     */
    var contractDetailsDto: ContractDetailsDto? = null
    /**
     * Pattern passed to customRegexEmail; replaced by the server value when one arrives.
     */
    var emailRegex: String = ""

    private fun changeEmailValid(isValid: Boolean) {
        view?.apply {
            changeEnableRepeatEmailInput(isValid)
            // An invalid address also disables the next button, whatever the repeat field holds.
            if (isValid) hideEmailLabelError() else {
                showInvalidEmailError()
                changeEnableNextButton(false)
            }
        }
    }

    private fun getValidators() {
        dataSourceProvider.dataSource.getContractValidations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null regex from the server keeps the previous one.
                emailRegex = it.emailRegex ?: emailRegex
            }, {
                // errors are ignored, the current regex stays
            })
            .addTo(subscriptionCompositeDisposable)
    }


    private fun validateEmailRepeatLabelError() {
        val isEmailChanged =
            !contractDetailsDto?.contractData?.invoiceEmail.equals(
                emailChangeForm.emailInputValue,
                true
            )


        // Exact, case-sensitive match of the two fields.
        val isEmailSame =
            emailChangeForm.emailInputValue ==
                    emailChangeForm.emailRepeatInputValue

        view?.changeEnableNextButton(isEmailChanged && isEmailSame)

        if (isEmailChanged && isEmailSame) {
            view?.hideEmailRepeatLabelError()
        }

        // The not-changed error wins; the mismatch error shows only for a changed address.
        if (!isEmailChanged) {
            view?.showEmailAddressNotChangedError()
        } else if (!isEmailSame) {
            view?.showDataNotSameError()
        }
    }

    private fun validateForm() {
        val isValidEmail =
            customRegexEmail(emailChangeForm.emailInputValue, emailRegex)

        val isEmailAddressRemovable =
            contractDetailsDto?.contractData?.isEmailAddressRemovable ?: false

        // When the address may be removed, a blank input is accepted and the repeat field is
        // enabled.
        if (isEmailAddressRemovable) {

            if (emailChangeForm.emailInputValue.isBlank())
                changeEmailValid(true)
            else changeEmailValid(isValidEmail)

            if (isValidEmail)
                validateEmailRepeatLabelError()

        } else {

            changeEmailValid(isValidEmail)

            // Both fields blank on a non-removable address is forced invalid, disabling next.
            if (emailChangeForm.emailInputValue.isBlank() &&
                emailChangeForm.emailRepeatInputValue.isBlank()
            )
                changeEmailValid(false)
            else
                if (isValidEmail)
                    validateEmailRepeatLabelError()
        }
    }

    fun changeUserEmail(newEmailRequest: EmailChangeRequest) {
        dataSourceProvider.dataSource
            .changeEmail(newEmailRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showChangeDataSuccess()
            }, {
                view?.showChangeDataError()
            })
            .addTo(subscriptionCompositeDisposable)
    }


    fun setCustomerData(contractDetailsDto: ContractDetailsDto?) {
        this.contractDetailsDto = contractDetailsDto
        // Validation runs on arrival only for removable addresses; others wait for the first input
        // event.
        if (contractDetailsDto?.contractData?.isEmailAddressRemovable == true)
            validateForm()
    }

    fun subscribeToUiEvents() {
        view?.nextButtonClicked()
            ?.subscribe({ request ->
                if (emailChangeForm.emailInputValue.trim().isEmpty()) {
                    view?.showEmptyEmailDialog()
                } else {
                    changeUserEmail(request)
                }
            })?.addTo(subscriptionCompositeDisposable)

        view?.emailInputChanged()
            ?.subscribe({
                emailChangeForm.emailInputValue = it.first
                validateForm()
            })?.addTo(subscriptionCompositeDisposable)

        view?.repeatEmailInputChanged()
            ?.map {
                // The repeat value is the second element of the pair.
                emailChangeForm.emailRepeatInputValue = it.second
                emailChangeForm.isAnyEmailRepeatInputValueEmitted = true
                it.first == it.second
            }
            ?.subscribe({
                        validateForm()
                    }
            )
            ?.addTo(subscriptionCompositeDisposable)

        view?.closedClicked()?.subscribe {
            view?.closeView()
        }?.addTo(subscriptionCompositeDisposable)
    }

    override fun attachView(view: SelfServiceEmailView) {
        // Subscriptions go through view, so the view is attached first.
        super.attachView(view)
        subscribeToUiEvents()
        getValidators()
    }
}
