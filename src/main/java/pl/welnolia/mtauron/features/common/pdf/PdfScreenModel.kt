/*
 * Loads one PDF, picked by the screen's PdfType from the matching repository, and keeps the result
 * in screen state as an Async value. Building the model seeds the state from the parameters and,
 * unless callInit is false, starts the load at once. A 406 HTTP error adds a NoDocumentDialog.
 * After a file is saved, pdfDownloadedSuccessFully logs an analytics event and shows a download
 * notification.
 */
package pl.welnolia.mtauron.features.common.pdf

import java.net.HttpURLConnection
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.helpers.WelnoliaNotificationManager
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.AgreementRepository
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.common.pdf.components.NoDocumentDialog
import pl.welnolia.mtauron.features.common.pdf.models.PdfType

class PdfScreenModel(
    private val agreementRepository: AgreementRepository,
    private val configurationRepository: ConfigurationRepository,
    private val termsOfServiceRepository: TermsOfServiceRepository,
    private val invoiceRepository: InvoiceRepository,
    private val notificationManager: WelnoliaNotificationManager,
    parameters: PdfParameters,
    callInit: Boolean = true
) : BaseScreenModel<PdfScreenModel.PdfState, Unit>(
    initialState = PdfState(parameters)
) {

    init {
        // Passing callInit as false builds the model without a request, so getPdf must then be
        // called explicitly.
        if (callInit) getPdf()
    }

    fun getPdf() {
        intent(true) {
            async {
                // Binding pdfType to a val lets the smart cast expose agreementId or the invoice
                // fields in each branch.
                when (val pdfType = state.pdfType) {
                    is PdfType.Agreement -> agreementRepository.getAgreementFile(pdfType.agreementId)
                    PdfType.TermsOfLicense -> termsOfServiceRepository.getTermsOfServiceFile()
                    PdfType.TitiliumFontPdf -> configurationRepository.getLicenseFile()
                    is PdfType.Invoice -> invoiceRepository.downloadInvoice(pdfType.customerNumber, pdfType.documentNumber, pdfType.documentType)
                }
            }.handleHttpError { code, _ ->
                // 406 means the requested document does not exist
                if (code == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                    addDialog(NoDocumentDialog)
                    // The handler returns true only for 406; every other code yields false.
                    true
                } else false
            }.execute { pdfRequest ->
                state.copy(pdfRequest = pdfRequest)
            }
        }
    }

    /**
     * filePath is passed unchanged to the notification.
     */
    fun pdfDownloadedSuccessFully(filePath: String) {
        welnoliaServiceProvider.logEvent(R.string.analyticsDownloadPdfAction)
        notificationManager.showFileDownloadedNotification(filePath)
    }

    data class PdfState(
        val pdfType: PdfType,
        val pdfRequest: Async<PdfFile> = Uninitialized
    ) {
        /**
         * Only pdfType comes from the parameters, so pdfRequest starts Uninitialized until getPdf
         * runs.
         */
        constructor(parameters: PdfParameters) : this(
            pdfType = parameters.pdfType
        )
    }
}
