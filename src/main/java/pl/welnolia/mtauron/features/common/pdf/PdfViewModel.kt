/*
 * Fetches a PDF for the document kind held in state and records the request's progress and result
 * as an Async value in that state. The PdfType is fixed when the state is built from
 * PdfParameters, and getPdf picks the repository call that matches it. An HTTP 406 from any of
 * those calls adds a NoDocumentDialog. downloadFile works apart from the loaded state and only
 * pushes a download event to the platform handler.
 */
package pl.welnolia.mtauron.features.common.pdf

import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.AgreementRepository
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.common.pdf.components.NoDocumentDialog
import pl.welnolia.mtauron.features.common.pdf.models.PdfType

class PdfViewModel(
    private val agreementRepository: AgreementRepository,
    private val configurationRepository: ConfigurationRepository,
    private val termsOfServiceRepository: TermsOfServiceRepository,
    private val invoiceRepository: InvoiceRepository,
    private val platformEventHandler: PlatformEventHandler,
    parameters: PdfParameters,
) : BaseViewModel<PdfViewModel.PdfState, Unit>(PdfState(parameters)) {
    /**
     * Only starts the first load; getPdf stays public, so calling it again repeats the fetch with
     * the same pdfType.
     */
    fun initialize() {
        getPdf()
    }

    fun getPdf() {
        intent(true) {
            async {
                // The when is the block's result, so it must cover every PdfType; a new type needs
                // a branch here.
                when (val pdfType = state.pdfType) {
                    is PdfType.Agreement -> agreementRepository.getAgreementFile(pdfType.agreementId)
                    PdfType.TermsOfLicense -> termsOfServiceRepository.getTermsOfServiceFile()
                    is PdfType.Invoice -> invoiceRepository.downloadInvoice(
                        customerNumber = pdfType.customerNumber,
                        documentNumber = pdfType.documentNumber,
                        documentType = pdfType.documentType
                    )
                    PdfType.TitiliumFontPdf -> configurationRepository.getLicenseFile()
                }
            }.handleHttpError { errorCode, _ ->
                when (errorCode) {
                    // HTTP 406 Not Acceptable
                    406 -> {
                        addDialog(
                            NoDocumentDialog
                        )
                        // The lambda returns true only for 406, after queueing the dialog; every
                        // other code yields false.
                        true
                    }
                    else -> false
                }
            }.execute {
                // Only pdfRequest is replaced, so pdfType survives every reload unchanged.
                state.copy(pdfRequest = it)
            }
        }
    }

    fun downloadFile(fileContent: String, filename: String?) {
        // Neither reads nor changes state; a null filename is passed on as is.
        platformEventHandler.pushEvent(
            PlatformEvent.DownloadFile(
                fileContent = fileContent,
                fileName = filename
            )
        )
    }

    data class PdfState(
        val pdfType: PdfType,
        val pdfRequest: Async<PdfFile> = Uninitialized
    ) {
        /**
         * Lets the base class seed state straight from PdfParameters, with pdfRequest starting as
         * Uninitialized.
         */
        constructor(parameters: PdfParameters) : this(parameters.pdfType)
    }
}
