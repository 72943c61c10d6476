/*
 * Declares the screen callbacks the PDF presenter uses to show documents, errors and titles.
 */
package pl.welnolia.mtauron.ui.pdfView

import pl.welnolia.mtauron.base.MvpView

interface PdfView : MvpView {

    fun displayPdf(pdf: ByteArray?)
    fun onError()
    fun stopLoading()
    fun handleAgreementPdf()
    fun handleTermsOfLicencePdfTitle()
    fun handleTitiliumFontPdfTitle()
}
