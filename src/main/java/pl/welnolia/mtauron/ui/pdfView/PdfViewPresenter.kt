/*
 * Chooses which PDF to load from a type string, fetches it from the data source on an IO thread
 * and hands the decoded bytes to the view on the main thread. Font and terms requests set their
 * title on success before decoding. Any other type makes the view take the agreement path, which
 * calls back into getAgreementFile. Each subscription is added to the presenter's composite
 * disposable.
 */
package pl.welnolia.mtauron.ui.pdfView

import android.util.Base64
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PdfViewPresenter(private val dataSourceProvider: DataSourceProvider) : BasePresenter<PdfView>() {

    companion object {
        const val TITILIUM_FONT_PDF = "TITILIUM_FONT_PDF"
        const val TERMS_OF_LICENSE = "TERMS_OF_LICENSE"
        const val TITILIUM_FONT_NAME = "open-font"
    }

    private var decodedPdf: ByteArray? = null

    fun decodePdf(pdf: String?) {
        if (pdf != null) {
            // Flag 0 is Base64.DEFAULT; the text is decoded back to the raw PDF bytes.
            decodedPdf = Base64.decode(pdf, 0)
            view?.displayPdf(decodedPdf)
        } else {
            view?.onError()
        }
    }

    fun getAgreementFile(elementPartyId: Long?) {
        // A null id skips the request entirely, so the view gets no error callback and loading is
        // not stopped here.
        elementPartyId?.let {
            dataSourceProvider.dataSource.getAgreementFile(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        decodePdf(it.contents)
                    }, {
                        view?.onError()
                    })
                    .let { it.addTo(subscriptionCompositeDisposable) }
        }
    }

    fun getTermsOfServicePdf() {
        dataSourceProvider.dataSource.getTermsOfServiceFile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                            // The title is set only on success; on failure the header title is
                            // left unchanged.
                            view?.handleTermsOfLicencePdfTitle()
                            decodePdf(it.contents)
                        },
                        {
                            view?.onError()
                        })
                .let { it.addTo(subscriptionCompositeDisposable) }
    }

    fun getTitiliumFontPdf() {
        dataSourceProvider.dataSource.getFontFile(TITILIUM_FONT_NAME)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                            view?.handleTitiliumFontPdfTitle()
                            decodePdf(it.contents)
                        },
                        {
                            view?.onError()
                        })
                .let { it.addTo(subscriptionCompositeDisposable) }
    }

    fun handlePdfType(intent: String?) {
        // Any value other than the two constants, including null, falls through to the agreement
        // path.
        when (intent) {
            TITILIUM_FONT_PDF -> getTitiliumFontPdf()
            TERMS_OF_LICENSE -> getTermsOfServicePdf()
            else -> view?.handleAgreementPdf()
        }
    }
}
