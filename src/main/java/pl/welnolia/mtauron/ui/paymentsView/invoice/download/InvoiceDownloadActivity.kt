/*
 * Shows an invoice PDF and lets the user save it, while a presenter does the work and calls back
 * through InvoiceDownloadView. onCreate attaches the presenter and reads the "bundle" extra. If
 * that bundle holds a parcelable InvoiceFileData, it goes to handleInvoiceArchive and the method
 * returns early; otherwise the InvoiceDto from the bundle, which may be null, goes to
 * handleInvoice. The presenter then calls back to ask for permission, listen to the download
 * button, display bytes, report errors and report the save result. A successful save shows a
 * toast, logs an analytics event and posts a file notification. onDestroy detaches the presenter.
 */
package pl.welnolia.mtauron.ui.paymentsView.invoice.download

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.barteksc.pdfviewer.PDFView
import com.jakewharton.rxbinding2.view.RxView.clicks
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.LoadingStatus
import pl.welnolia.mtauron.data.model.DomainServiceResult
import pl.welnolia.mtauron.data.model.invoice.InvoiceDto
import pl.welnolia.mtauron.ui.paymentsView.invoice.download.data.InvoiceFileData
import pl.welnolia.mtauron.utils.android.CustomNotificationManager
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import java.util.concurrent.TimeUnit

class InvoiceDownloadActivity : LoadingActivity(), InvoiceDownloadView {

    val presenter: InvoiceDownloadPresenter by inject()

    /**
     * Lazy, so it is built on first use, once the activity is attached to its application.
     */
    private val notificationManager by lazy {
        CustomNotificationManager(this, application as MWelnoliaApplication)
    }

    override val layoutToBlur: View by lazy {
        findViewById<ConstraintLayout>(R.id.activityInvoiceDownloadContainer)
    }

    companion object {

        const val PDF_TYPE = "application/pdf"
        const val INVOICE_FILE_DATA_KEY = "invoiceFileData"
        const val INVOICE_DTO_KEY = "invoice"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice_download)
        // Attached before either handle call, so the presenter can already call back into this
        // view while it handles the intent.
        presenter.attachView(this)
        intent.getBundleExtra("bundle")?.getParcelable<InvoiceFileData?>(INVOICE_FILE_DATA_KEY)
            ?.let {
                presenter.handleInvoiceArchive(it)
                return
            }

        presenter.handleInvoice(
            intent.getBundleExtra("bundle")
                ?.getSerializable(INVOICE_DTO_KEY) as InvoiceDto?
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun askUserPermission(): Observable<Boolean> {
        // On API level TIRAMISU and above this emits true at once without a request; below it, the
        // result comes from RxPermissions asking for WRITE_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Observable.just(true)
        else
            RxPermissions(this@InvoiceDownloadActivity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun displayPdf(pdfBytes: ByteArray) {
        // Fit-to-width is applied in the render callback, after the document has rendered.
        findViewById<PDFView>(R.id.invoiceViewerPdfView).fromBytes(pdfBytes)
            .onRender { _, _, _ ->
                findViewById<PDFView>(R.id.invoiceViewerPdfView).fitToWidth()
            }
            .load()
        // Loading is stopped right after load is started, not when rendering finishes.
        stopLoading()
    }

    override fun onError(result: DomainServiceResult) {
        errorDialog.show(result, fragmentManager)
    }

    override fun downloadButtonClicked(): Observable<Any> {
        return clicks(
            findViewById<Button>(R.id.invoiceDownloadViewDownloadButton)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
    }

    override fun onFileSaveError() {
        displayCustomToast(R.string.errorWithSavingFileString, R.drawable.icon_close)
    }

    override fun onFileSaved(filePath: String) {
        displayCustomToast(R.string.downloadInfoText, R.drawable.icon_download)
        logFirebaseEvent(R.string.analyticsDownloadPdfAction)
        showNotification(filePath)
    }

    /**
     * The channel is set up before each send, so the notification has a channel even on the first
     * save.
     */
    private fun showNotification(filePath: String) {
        notificationManager.apply {
            setupNotificationChannel()
            sendFileNotification(filePath)
        }
    }

    /**
     * Stops loading by emitting on the application-wide globalLoadingSubject instead of changing
     * state in this activity, so any observer of that subject receives LOADING_STOP.
     */
    override fun stopLoading() {
        (application as MWelnoliaApplication).globalLoadingSubject.onNext(LoadingStatus.LOADING_STOP)
    }
}
