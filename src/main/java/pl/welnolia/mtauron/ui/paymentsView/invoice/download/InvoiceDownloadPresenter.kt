/*
 * Downloads an invoice file, decodes its Base64 content for the view to display and, after a
 * download click and a granted permission, writes those bytes to storage. The fields decodedPdf
 * and fileName are filled by a fetch and read later by saveFile, so saving depends on an earlier
 * fetch. Requests run on the io scheduler, results arrive on the main thread, and every
 * subscription is added to subscriptionCompositeDisposable.
 */
package pl.welnolia.mtauron.ui.paymentsView.invoice.download

import android.util.Base64
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.FileRepositoryProvider
import pl.welnolia.mtauron.data.model.invoice.InvoiceDto
import pl.welnolia.mtauron.ui.paymentsView.invoice.download.data.InvoiceFileData
import pl.welnolia.mtauron.utils.getHttpErrorObject
import pl.welnolia.mtauron.utils.isNotAccaptableError

class InvoiceDownloadPresenter(private val dataSourceProvider: DataSourceProvider,
                               private val fileRepositoryProvider: FileRepositoryProvider) : BasePresenter<InvoiceDownloadView>() {

    /**
     * Set by decodePdf and read by saveFile; it stays null until a fetch returns file data, and
     * null data leaves the previous value in place.
     */
    private var decodedPdf: ByteArray? = null
    private var fileName: String? = null

    /**
     * View streams are subscribed here, so clicks are handled only after a view is attached.
     */
    override fun attachView(view: InvoiceDownloadView) {
        super.attachView(view)
        subscribeToUIEvents()
    }

    private fun subscribeToUIEvents() {
        createDownloadClickedDisposable()
    }

    /**
     * A click does not save directly; each one first starts a new permission request.
     */
    private fun createDownloadClickedDisposable() {
        view?.downloadButtonClicked()?.subscribe {
            createPermissionDisposable()
        }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * A denied permission (false) is reported with the same onFileSaveError as a failed write.
     */
    private fun createPermissionDisposable() {
        view?.askUserPermission()?.subscribe {
            if (it) {
                saveFile()
            } else {
                view?.onFileSaveError()
            }
        }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * With null data nothing is decoded and loading just stops; otherwise the decoded bytes are
     * kept for saving and shown at once.
     */
    private fun decodePdf(encodedData: String?) {
        encodedData?.let {
            decodedPdf = Base64.decode(it, Base64.DEFAULT)
            view?.displayPdf(decodedPdf!!)
        } ?: view?.stopLoading()
    }

    private fun fetchInvoiceFile(customerNumber: String, documentNumber: String, documentType: String) {
        dataSourceProvider.dataSource
                .downloadInvoiceFile(customerNumber, documentNumber, documentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The name is stored before decoding, so a later save uses the name from this
                    // response.
                    fileName = it.fileName
                    decodePdf(it.fileData)
                }, {
                    // Only errors that pass isNotAccaptableError reach onError, but every failure
                    // stops loading.
                    if (it.isNotAccaptableError()) {
                        view?.onError(it.getHttpErrorObject())
                    }
                    view?.stopLoading()
                })
                .addTo(subscriptionCompositeDisposable)
    }

    /**
     * Same request and handling as fetchInvoiceFile, used for archive entries given as
     * InvoiceFileData.
     */
    private fun fetchInvoiceFileArchive(customerNumber: String, documentNumber: String, documentType: String) {
        dataSourceProvider.dataSource
                .downloadInvoiceFile(customerNumber, documentNumber, documentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    fileName = it.fileName
                    decodePdf(it.fileData)
                }, {
                    if (it.isNotAccaptableError()) {
                        view?.onError(it.getHttpErrorObject())
                    }
                    view?.stopLoading()
                })
                .addTo(subscriptionCompositeDisposable)
    }

    fun handleInvoice(invoice: InvoiceDto?) {
        invoice?.let {
            // A null invoice does nothing, but a null customerNumber throws here.
            val customerNumber = it.customerIdNumbers.customerNumber!!
            fetchInvoiceFile(customerNumber, it.documentNumberForDownload.toString(), it.documentType.toString())
        }
    }

    fun handleInvoiceArchive(invoice: InvoiceFileData?) {
        invoice?.let {
            fetchInvoiceFileArchive(invoice.customerNumber, invoice.documentNumber, invoice.documentType)
        }
    }

    /**
     * A null result from the repository counts as a save error; a non-null value is passed to
     * onFileSaved.
     */
    private fun saveFile() {
        fileRepositoryProvider.fileRepository
                .saveDownloadedFile(decodedPdf, fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        view?.onFileSaved(it)
                    } ?: view?.onFileSaveError()
                }, {
                    view?.onFileSaveError()
                })
                .addTo(subscriptionCompositeDisposable)
    }
}
