/*
 * Contract the agreement presenter drives: it shows agreement groups, exposes next-button clicks
 * as an Observable, and receives the finish, login, registration and per-agreement logging
 * outcomes.
 */
package pl.welnolia.mtauron.ui.agreement

import io.reactivex.Observable

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.agreement.AgreementGroup

interface AgreementView : MvpView {
    fun setNextButtonState(state: Boolean)
    fun showDividedAgreements(agreementGroup: List<AgreementGroup>)
    fun nextButtonClicked(): Observable<Any>
    fun startPdfView(documentType: Long)
    fun finishAgreements()
    fun finishView()
    fun onLoginSuccess(isFirstTime: Boolean)
    fun handleRegistrationSuccess()
    fun logAcceptedAgreement(id: Long)
}
