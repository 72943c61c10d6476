/*
 * Callbacks the presenter uses to open the open-source list or a PDF.
 */
package pl.welnolia.mtauron.ui.settings.license

import pl.welnolia.mtauron.base.MvpView

interface LicenseView : MvpView {

    fun startOpenSourceView()
    fun startPdfView(pdfType: String)
}
