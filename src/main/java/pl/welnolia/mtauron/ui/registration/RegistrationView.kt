package pl.welnolia.mtauron.ui.registration

import fc.h_2
import nd.n_2
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.utils.FocusChange

/**
 * Each form field has its own FocusChange stream, so an error can be shown or cleared on one field
 * without touching the others.
 */
interface RegistrationView : MvpView {

    /**
     * getters
     */
    fun getClientNumber(): String?
    fun getSocialNumber(): String?
    fun getEmail(): String?
    fun getPassword(): String?
    fun getSecondPassword(): String?
    fun getWrongErrorMessage(): String?
    /**
     * setters
     */
    fun setNextButtonState(isEnabled: Boolean)
    fun setPasswordInformation(informationText: String)
    fun setWrongErrorMessage(information: String)
    /**
    observables
     */
    fun socialNumberChanges(): n_2<h_2>
    fun paymentNumberChanges(): n_2<FocusChange>
    fun socialSecurityNumberChanges(): n_2<FocusChange>
    fun emailChanges(): n_2<FocusChange>
    fun passwordChanges(): n_2<FocusChange>
    fun secondPasswordChanges(): n_2<FocusChange>
    fun nextButtonClicked(): n_2<Any>
    fun onIndividualClientChecked(): n_2<Boolean>
    fun onBusinessClientChecked(): n_2<Boolean>

    /**
     * The client number has two distinct errors, a wrong length and an incorrect value, and each
     * is cleared by showCorrectClientNumber.
     */
    fun showWrongClientNumberNumberLength()
    fun showCorrectClientNumber()
    fun showIncorrectClientNumberError()

    fun showSocialSecurityNumberError()
    fun showCorrectSocialSecurityNumber()
    fun showIndividualClientSection()
    fun showBusinessClientSection()

    fun showEmailExistError()
    fun showWrongEmailError()
    fun showCorrectEmail()
    fun showWrongPassword()
    fun showCorrectPassword()
    fun showNotTheSamePasswordError()
    fun showDialog(message: String)
    fun showAgreementsView(agreements: List<AgreementDto>)
}
