/*
 * Wraps the PDF type in a value that can be parcelled and serialized for passing between screens.
 */
package pl.welnolia.mtauron.features.common.pdf

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.features.common.pdf.models.PdfType

@Parcelize
@Serializable
data class PdfParameters(
    val pdfType: PdfType
) : Parcelable
