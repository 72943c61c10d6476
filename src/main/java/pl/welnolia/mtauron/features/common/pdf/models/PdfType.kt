package pl.welnolia.mtauron.features.common.pdf.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
sealed class PdfType : Parcelable {
    data class Invoice(
        val customerNumber: String,
        val documentNumber: String,
        val documentType: String,
    ) : PdfType()

    data class Agreement(val agreementId: Long) : PdfType()

    data object TitiliumFontPdf : PdfType()

    data object TermsOfLicense : PdfType()
}
