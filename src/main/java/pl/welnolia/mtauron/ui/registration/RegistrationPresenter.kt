/*
 * Drives a registration form: it subscribes to the view's field, checkbox and button event streams
 * and decides when the next button may be enabled. Each field change arrives as a FocusChange and
 * goes to validateData, which picks a local format check by field type, shows or clears that
 * field's error and starts server checks for the e-mail and password. The next button is enabled
 * only when every field passes allDataFormatCorrect and the server has reported the e-mail as
 * free. A next click sends the numbers to checkNumbers, then loads agreements for the view, and
 * getUserModel finally builds the UserModel from the view's fields. Server replies land on the
 * main thread and change the shared state fields, and every subscription goes into
 * subscriptionCompositeDisposable.
 */
package pl.welnolia.mtauron.ui.registration

import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.isEmail
import pl.welnolia.mtauron.core.utils.isPaymentNumber
import pl.welnolia.mtauron.core.utils.isRecordNumber
import pl.welnolia.mtauron.core.utils.isSocialSecurityNumber
import pl.welnolia.mtauron.core.utils.isValidNIP
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.data.model.CheckEmailRequest
import pl.welnolia.mtauron.data.model.ClientType
import pl.welnolia.mtauron.data.model.register.ValidateDataRequest
import pl.welnolia.mtauron.utils.FocusChange
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * clientType, chosen by the two checkboxes, decides which check the social number and client
 * number fields get and which UserModel field receives the social number.
 */
class RegistrationPresenter(private val dataSourceProvider: DataSourceProvider) :
    BasePresenter<RegistrationView>() {

    companion object {
        /**
         * createTextWatcherSocialNumber validates only text of exactly this length, so 10 or 12
         * characters are ignored.
         */
        const val MAX_SOCIAL_NUMBER_LENGTH = 11
    }

    /**
     * Set only by replies to validateEmailExist, and true only after a reply says the address is
     * not taken; the next button also needs it, besides the format checks.
     */
    private var isEmailCorrect = false
    /**
     * The e-mail and password of the last validPassword request, and the server's answer for them:
     * false until its reply has accepted them.
     */
    private var checkedPassword: Pair<String?, String?>? = null
    /**
     * The server's answer for checkedPassword, reset to false whenever a new pair is requested.
     */
    private var isPasswordCorrect = false
    /**
     * Starts as INDIVIDUAL and changes only when a checkbox is checked; fields already filled in
     * are not checked again on a change.
     */
    private var clientType = ClientType.INDIVIDUAL

    override fun attachView(view: RegistrationView) {
        // The create methods reach the view through view?, so they subscribe to nothing if no view
        // is set by this point.
        super.attachView(view)
        subscribeToUIEvents()

        // Password hints are fetched on the io scheduler and shown on the main thread; a failure
        // is only printed, and no information is set.
        dataSourceProvider.dataSource.getPasswordParameters().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response ->
                    view.setPasswordInformation(response.information)
                },
                { throwable -> throwable.printStackTrace() }
            ).addTo(subscriptionCompositeDisposable)
    }

    /**
     * Checks run in a fixed order against the view's current values and stop at the first failure.
     * The password step may start a server request and returns the stored server answer, so the
     * result is false until that reply arrives.
     */
    private fun allDataFormatCorrect(): Boolean {
        val isEmailFormatCorrect = validateEmail(view?.getEmail())

        return if (isEmailFormatCorrect) {
            val isPasswordFormatCorrect = validatePassword(view?.getEmail(), view?.getPassword())
            if (isPasswordFormatCorrect) {
                val isPasswordRepeatFormatCorrect = validateRepeatPassword(view?.getSecondPassword())
                if (isPasswordRepeatFormatCorrect) {
                    val isSocialSecurityFormatCorrect =
                        validateSocialSecurityOrNip(view?.getSocialNumber())
                    if (isSocialSecurityFormatCorrect) {
                        val isPaymentRecordNumberFormatCorrect =
                            checkValidationForPaymentRecordNumber(view?.getClientNumber())
                        return isPaymentRecordNumberFormatCorrect
                    }
                }
            }
            return false
        } else {
            false
        }
    }

    private fun checkData() {
        // The middle argument of the request is always an empty string.
        val dataRequest = ValidateDataRequest(view?.getClientNumber(), "", view?.getSocialNumber())
        // A valid reply moves on to loading agreements; an invalid or null reply shows its
        // message. A request error is only printed, with no dialog.
        dataSourceProvider.dataSource.checkNumbers(dataRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { validateDataResponse ->
                    if (validateDataResponse?.isValid == true) {
                        getAgreements()
                    } else {
                        view?.showDialog(validateDataResponse?.message)
                    }
                },
                { throwable -> throwable.printStackTrace() }
            ).addTo(subscriptionCompositeDisposable)
    }

    /**
     * Business clients must give a payment number; individual clients may give either a payment or
     * a record number. Null or empty is false in both cases.
     */
    private fun checkValidationForPaymentRecordNumber(clientNumber: String?): Boolean {
        return if (clientType == ClientType.BUSINESS) {
            validatePaymentNumber(clientNumber)
        } else {
            return validatePaymentOrRecordNumber(clientNumber)
        }
    }

    /**
     * Only a checked event acts, so unchecking this box leaves clientType as BUSINESS until the
     * individual box is checked.
     */
    private fun createBusinessClientTypeDisposable() {
        view?.onBusinessClientChecked()
            ?.subscribe {
                if (it) {
                    clientType = ClientType.BUSINESS
                    view?.showBusinessClientSection()
                }
            }
            ?.let { it.addTo(subscriptionCompositeDisposable) }
    }

    /**
     * Each text stream emits a FocusChange whose fieldType selects the check inside validateData.
     */
    private fun createClientNumberChangeDisposable() =
        view?.paymentNumberChanges()
            ?.subscribe {
                validateData(it)
            }?.let { it.addTo(subscriptionCompositeDisposable) }

    private fun createEmailChangesDisposable() =
        view?.emailChanges()
            ?.subscribe {
                validateData(it)
            }?.let { it.addTo(subscriptionCompositeDisposable) }

    private fun createIndividualClientTypeDisposable() {
        view?.onIndividualClientChecked()
            ?.subscribe { isChecked ->
                if (isChecked) {
                    view?.showIndividualClientSection()
                    clientType = ClientType.INDIVIDUAL
                }
            }
            ?.let { it.addTo(subscriptionCompositeDisposable) }
    }

    private fun createNextButtonClickedDisposable() {
        view?.nextButtonClicked()
            ?.subscribe {
                checkData()
            }
            ?.let { it.addTo(subscriptionCompositeDisposable) }
    }

    private fun createPasswordChangesDisposable() =
        view?.passwordChanges()
            ?.subscribe {
                validateData(it)
            }?.let { it.addTo(subscriptionCompositeDisposable) }


    private fun createSecondPasswordChangesDisposable() =
        view?.secondPasswordChanges()
            ?.subscribe {
                validateData(it)
            }?.let { it.addTo(subscriptionCompositeDisposable) }

    private fun createSecurityCodeChangesDisposable() =
        view?.socialSecurityNumberChanges()
            ?.subscribe {
                validateData(it)
            }?.let { it.addTo(subscriptionCompositeDisposable) }

    /**
     * The FocusChange is built here from the raw text. showError is true only when the text fails
     * isSocialSecurityNumber, so a text that passes it shows no error even if validateData, which
     * uses NIP in business mode, rejects it.
     */
    private fun createTextWatcherSocialNumber() {
        view?.socialNumberChanges()
            ?.subscribe { onTextChangeEvent ->
                // Validates only once the full number has been typed
                if (onTextChangeEvent.editable().toString().length == MAX_SOCIAL_NUMBER_LENGTH) {
                    val focusChange = FocusChange()
                    focusChange.value = onTextChangeEvent.editable().toString()
                    focusChange.fieldType = BaseActivity.FieldType.PESEL_OR_NIP_NUMBER
                    focusChange.showError = !focusChange.value.toString().isSocialSecurityNumber()
                    validateData(focusChange)
                }
            }?.let { it.addTo(subscriptionCompositeDisposable) }
    }

    /**
     * A null list is skipped with no message, while a request error is printed and its message
     * shown in a dialog.
     */
    private fun getAgreements() {
        dataSourceProvider.dataSource.getAgreementsForRegistration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        handleAgreements(it)
                    }
                }, { error ->
                    error.printStackTrace()
                    view?.showDialog(error.message)
                }).addTo(subscriptionCompositeDisposable)
    }

    private fun handleAgreements(agreements: List<AgreementDto>) {
        view?.showAgreementsView(agreements)
    }

    /**
     * Both password fields are cleared through the same showCorrectPassword call; field types not
     * listed here leave the view unchanged.
     */
    private fun hideFieldError(focusChange: FocusChange) {
        when (focusChange.fieldType) {
            BaseActivity.FieldType.EMAIL -> view?.showCorrectEmail()
            BaseActivity.FieldType.PASSWORD -> view?.showCorrectPassword()
            BaseActivity.FieldType.REPEAT_PASSWORD -> view?.showCorrectPassword()
            BaseActivity.FieldType.PESEL_OR_NIP_NUMBER -> view?.showCorrectSocialSecurityNumber()
            BaseActivity.FieldType.PAYER_OR_RECORD_NUMBER -> view?.showCorrectClientNumber()
            else -> {
                // NO ERROR
            }
        }
    }

    /**
     * The repeat field gets its own mismatch error, while the client number field gets the length
     * error for any failure.
     */
    private fun showFieldError(focusChange: FocusChange) {
        when (focusChange.fieldType) {
            BaseActivity.FieldType.EMAIL -> view?.showWrongEmailError()
            BaseActivity.FieldType.PASSWORD -> view?.showWrongPassword()
            BaseActivity.FieldType.REPEAT_PASSWORD -> view?.showNotTheSamePasswordError()
            BaseActivity.FieldType.PESEL_OR_NIP_NUMBER -> view?.showSocialSecurityNumberError()
            BaseActivity.FieldType.PAYER_OR_RECORD_NUMBER -> view?.showWrongClientNumberNumberLength()
            else -> {
                // NO ERROR
            }
        }
    }

    /**
     * Each create method adds its subscription to subscriptionCompositeDisposable, so disposing
     * that composite ends all of them together.
     */
    private fun subscribeToUIEvents() {
        createNextButtonClickedDisposable()
        createEmailChangesDisposable()
        createPasswordChangesDisposable()
        createSecondPasswordChangesDisposable()
        createSecurityCodeChangesDisposable()
        createClientNumberChangeDisposable()
        createIndividualClientTypeDisposable()
        createBusinessClientTypeDisposable()
        createTextWatcherSocialNumber()
    }

    /**
     * Example: a well-formed e-mail passes, clears its error and sends checkEmail, which first
     * sets isEmailCorrect to false. The next button is then disabled until the reply reports the
     * address free.
     */
    private fun validateData(focusChange: FocusChange) {
        val isCorrect = when (focusChange.fieldType) {
            BaseActivity.FieldType.EMAIL -> validateEmail(focusChange.value)
            // The new password is checked together with the e-mail currently in the view, because
            // the server request takes both.
            BaseActivity.FieldType.PASSWORD -> validatePassword(
                view?.getEmail(),
                focusChange.value
            )
            BaseActivity.FieldType.REPEAT_PASSWORD -> validateRepeatPassword(focusChange.value)
            BaseActivity.FieldType.PESEL_OR_NIP_NUMBER -> validateSocialSecurityOrNip(focusChange.value)
            BaseActivity.FieldType.PAYER_OR_RECORD_NUMBER -> checkValidationForPaymentRecordNumber(
                focusChange.value
            )
            else -> false
        }

        if (isCorrect) {
            hideFieldError(focusChange)
            // Must run before the button state is computed, so that a new e-mail request has
            // already cleared isEmailCorrect.
            validateWithAPI(focusChange)
            if (allDataFormatCorrect() && isEmailCorrect) {
                view?.setNextButtonState(true)
            } else {
                view?.setNextButtonState(false)
            }
        } else {
            // With showError false, invalid input shows no error and leaves the next button as it
            // was.
            if (focusChange.showError) {
                showFieldError(focusChange)
                view?.setNextButtonState(false)
            }
        }
    }

    /**
     * Null or empty is false without calling isEmail.
     */
    private fun validateEmail(email: String?): Boolean {
        return if (!email.isNullOrEmpty()) {
            email.isEmail()
        } else {
            false
        }
    }

    /**
     * Blank addresses send no request. Each request clears isEmailCorrect first, a free reply sets
     * it, and request errors leave it cleared.
     */
    private fun validateEmailExist(email: String) {
        if (!email.isBlank()) {
            isEmailCorrect = false
            dataSourceProvider.dataSource.checkEmail(
                    CheckEmailRequest(email)
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { emailCheckResponse ->
                            if (emailCheckResponse.isTaken) {
                                view?.showEmailExistError()
                                isEmailCorrect = false
                                view?.setNextButtonState(false)
                            } else {
                                isEmailCorrect = true
                                view?.showCorrectEmail()
                                // When the e-mail is free but another field fails, the button is
                                // left unchanged rather than disabled.
                                if (allDataFormatCorrect()) {
                                    view?.setNextButtonState(true)
                                }
                            }
                        },
                        {
                            it.printStackTrace()
                        }
                    ).addTo(subscriptionCompositeDisposable)
        }
    }

    private fun validateNip(nip: String?): Boolean {
        return if (!nip.isNullOrEmpty()) {
            nip.isValidNIP()
        } else {
            false
        }
    }

    /**
     * Called on every valid field change and from allDataFormatCorrect. A validPassword request is
     * issued only for an e-mail and password pair not yet asked about, and the call returns the
     * answer for the last pair, false until its reply comes. A null isValid counts as invalid, and
     * a request error as invalid until the pair is asked about again. The server message is passed
     * to the view whether or not the password is valid. The reply checks the password field again
     * when its password is new, and otherwise sets the next button.
     */
    private fun validatePassword(email: String?, password: String?): Boolean {
        return if (!password.isNullOrEmpty()) {
            // The whole pair is compared, so changing only the e-mail also sends a new request.
            if (checkedPassword != email to password) {
                // Example: after (a@x, "p1"), the pair (a@x, "p2") gives true, while (b@x, "p1")
                // gives false.
                val isNewPassword = checkedPassword?.second != password
                checkedPassword = email to password
                isPasswordCorrect = false
                dataSourceProvider.dataSource.validPassword(email, password)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            if (checkedPassword == email to password) {
                                view?.wrongErrorMessage = response.message
                                isPasswordCorrect = response.isValid ?: false
                                // Re-running validateData with the same pair sends no request and
                                // returns the stored answer, which shows or clears the password
                                // error and sets the button.
                                if (isNewPassword) validateData(FocusChange(password, BaseActivity.FieldType.PASSWORD))
                                else view?.setNextButtonState(allDataFormatCorrect() && isEmailCorrect)
                            }
                        },
                        { exception ->
                            exception.printStackTrace()
                            // Clearing the pair lets the next call for the same values send a new
                            // request.
                            if (checkedPassword == email to password) checkedPassword = null
                        }
                    ).addTo(subscriptionCompositeDisposable)
            }
            // Right after a new request this is false, because the reply has not yet arrived.
            isPasswordCorrect
        } else {
            false
        }
    }

    private fun validatePaymentNumber(number: String?): Boolean {
        return if (!number.isNullOrEmpty()) {
            number.isPaymentNumber()
        } else {
            false
        }
    }

    /**
     * Either format is accepted here, for example a value that fails isPaymentNumber but passes
     * isRecordNumber.
     */
    private fun validatePaymentOrRecordNumber(paymentNumber: String?): Boolean {
        return if (!paymentNumber.isNullOrEmpty()) {
            paymentNumber.isPaymentNumber() || paymentNumber.isRecordNumber()
        } else {
            false
        }
    }

    /**
     * The value is compared with the view's current first password.
     */
    private fun validateRepeatPassword(password: String?): Boolean {
        return if (!password.isNullOrEmpty()) {
            password == view?.getPassword()
        } else {
            false
        }
    }

    private fun validateSecurityCode(securityCode: String?): Boolean {
        return if (!securityCode.isNullOrEmpty()) {
            securityCode.isSocialSecurityNumber()
        } else {
            false
        }
    }

    /**
     * INDIVIDUAL uses the social security check, and any other type uses the NIP check.
     */
    private fun validateSocialSecurityOrNip(socialNumber: String?): Boolean {
        return if (clientType == ClientType.INDIVIDUAL) {
            validateSecurityCode(socialNumber)
        } else {
            validateNip(socialNumber)
        }
    }

    /**
     * Only e-mail has a server check, and only for changes with showError set. The !! holds
     * because validateData calls this only after validateEmail has accepted a non-empty value.
     */
    private fun validateWithAPI(focusChange: FocusChange) {
        if (focusChange.showError) {
            when (focusChange.fieldType) {
                BaseActivity.FieldType.EMAIL -> validateEmailExist(focusChange.value!!)
                else -> {}
            }
        }
    }

    /**
     * Every !! throws if the view is missing, if any field it reads is null, or if agreements is
     * null. clientType decides whether the social number is stored as peselNumber or as nipNumber.
     */
    fun getUserModel(agreements: ArrayList<AgreementDto>?): UserModel {
        val userModel = UserModel(
            view?.getEmail()!!,
            view?.getClientNumber()!!,
            password = view?.getPassword()!!,
            agreements = agreements!!
        )
        if (clientType == ClientType.INDIVIDUAL) {
            userModel.peselNumber = view?.getSocialNumber()!!
        } else {
            userModel.nipNumber = view?.getSocialNumber()!!
        }
        return userModel
    }
}
