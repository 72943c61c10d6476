/*
 * The registration screen's contract. Getters return the current text of each input field. Setters
 * and show methods change what the screen displays. Observables report text edits, focus changes,
 * button clicks and the individual or business client choice.
 */
package pl.welnolia.mtauron.ui.registration

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.utils.FocusChange

interface RegistrationView : MvpView {

    /**
     * getters
     */
    fun getClientNumber(): String?
    fun getSocialNumber(): String?
    fun getEmail(): String?
    fun getPassword(): String?
    fun getSecondPassword(): String?
    var wrongErrorMessage: String?
    /**
     * setters
     */
    fun setNextButtonState(isEnabled: Boolean)
    fun setPasswordInformation(informationText: String)
    /**
    observables
     */
    fun socialNumberChanges(): Observable<TextViewAfterTextChangeEvent>
    fun paymentNumberChanges(): Observable<FocusChange>
    fun socialSecurityNumberChanges(): Observable<FocusChange>
    fun emailChanges(): Observable<FocusChange>
    fun passwordChanges(): Observable<FocusChange>
    fun secondPasswordChanges(): Observable<FocusChange>
    fun nextButtonClicked(): Observable<Any>
    /**
     * Emits the checked state of the client-type control; onBusinessClientChecked below follows
     * the same pattern.
     */
    fun onIndividualClientChecked(): Observable<Boolean>
    fun onBusinessClientChecked(): Observable<Boolean>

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
    fun showDialog(message: String?)
    fun showAgreementsView(agreements: List<AgreementDto>)
}
