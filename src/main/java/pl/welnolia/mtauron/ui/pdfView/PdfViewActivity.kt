/*
 * Shows a PDF fetched by PdfViewPresenter under a header bar. onCreate attaches this view to the
 * presenter and passes it the PDF_TYPE string from the intent's "bundle" extra. The presenter then
 * calls back here to set the title. For agreement PDFs, this activity reads the agreement id and
 * asks the presenter to fetch the file. Display and error callbacks both end the app-wide loading
 * state through subjects on the application.
 */
package pl.welnolia.mtauron.ui.pdfView

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.barteksc.pdfviewer.PDFView
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.LoadingStatus
import pl.welnolia.mtauron.header.HeaderComponent
import io.reactivex.rxkotlin.addTo

class PdfViewActivity : LoadingActivity(), PdfView {

    companion object {
        const val PDF_TYPE = "PDF_TYPE"
        const val ERROR_RESPONSE_CODE = 402
        const val ELEMENT_ID = "agreementId"
        const val TITLE = "pdfTitle"
    }

    val presenter: PdfViewPresenter by inject()
    override val layoutToBlur: View by lazy { findViewById<ConstraintLayout>(R.id.activityPdfViewContainer) }

    /**
     * Fitting to width happens in the render callback, after the document bytes have been loaded
     * into the view.
     */
    override fun displayPdf(pdf: ByteArray?) {
        findViewById<PDFView>(R.id.pdfViewDocumentContainer)
                .fromBytes(pdf)
                .onRender { _, _, _ -> findViewById<PDFView>(R.id.pdfViewDocumentContainer).fitToWidth() }
                .load()
        stopLoading()
    }

    override fun handleAgreementPdf() {
        findViewById<HeaderComponent>(R.id.pdfViewActivityTopBar).apply {
            titleText = intent
                    ?.getBundleExtra("bundle")
                    ?.getString(TITLE)
                    ?: resources.getString(R.string.singleAgreementTitle)
        }
        // A missing bundle yields null, and the presenter fetches nothing. A bundle without
        // ELEMENT_ID yields 0L, which is still requested.
        presenter.getAgreementFile(intent
                ?.getBundleExtra("bundle")
                ?.getLong(ELEMENT_ID))
    }

    override fun handleTermsOfLicencePdfTitle() {
        findViewById<HeaderComponent>(R.id.pdfViewActivityTopBar).titleText = getString(R.string.agreementsViewRegulations)
    }

    override fun handleTitiliumFontPdfTitle() {
        findViewById<HeaderComponent>(R.id.pdfViewActivityTopBar).titleText = getString(R.string.titilliumWebText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_view)
        // Attaching happens before handlePdfType so that the presenter's callbacks can reach this
        // view.
        presenter.attachView(this)
        findViewById<HeaderComponent>(R.id.pdfViewActivityTopBar).closeButtonClickedDisposable?.subscribe {
            finish()
        }?.let { it.addTo(uiSubscriptionComposite) }
        presenter.handlePdfType(intent?.getBundleExtra("bundle")?.getString(PDF_TYPE))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onError() {
        // Loading is stopped first; then ERROR_RESPONSE_CODE is pushed to the app-wide error
        // subject.
        stopLoading()
        (application as MWelnoliaApplication).globalErrorSubject.onNext(ERROR_RESPONSE_CODE)
    }

    override fun stopLoading() {
        (application as MWelnoliaApplication).globalLoadingSubject.onNext(LoadingStatus.LOADING_STOP)
    }
}
