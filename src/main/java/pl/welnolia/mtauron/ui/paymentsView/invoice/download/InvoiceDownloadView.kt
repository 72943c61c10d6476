/*
 * Contract the download presenter drives: it subscribes to the click and permission streams, then
 * calls back with PDF bytes, errors, end of loading and save results.
 */
package pl.welnolia.mtauron.ui.paymentsView.invoice.download

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.DomainServiceResult

interface InvoiceDownloadView: MvpView {
    fun downloadButtonClicked(): Observable<Any>
    fun onError(error: DomainServiceResult)
    fun askUserPermission(): Observable<Boolean>
    fun displayPdf(pdfData: ByteArray)
    fun stopLoading()
    fun onFileSaved(path: String)
    fun onFileSaveError()
}
