/*
 * Defines what the electronic-invoice presenter needs from its screen. The setup and handle
 * methods receive loaded data and results, and onSaveClicked and cancelClicked supply the click
 * streams that the presenter subscribes to.
 */
package pl.welnolia.mtauron.ui.electronicInvoice

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.data.model.DomainServiceResult
import pl.welnolia.mtauron.data.model.electronicInvoice.ElectronicInvoiceRequestDto

interface ElectronicInvoiceView : MvpView {
    fun setupAgreements(agreements: List<AgreementDto>)
    fun setupSavedEmailView(email: String)
    fun onSaveClicked(): Observable<ElectronicInvoiceRequestDto>?
    fun cancelClicked(): Observable<Any>?
    fun startPdfView(number: Long)
    fun handleOnSuccessSave()
    fun handleOnCancel()
    /**
     * The parameter is nullable because it takes whatever getHttpErrorObject returns.
     */
    fun handleOnError(error: DomainServiceResult?)
}
