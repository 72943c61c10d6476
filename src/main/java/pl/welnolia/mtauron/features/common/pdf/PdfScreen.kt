/*
 * Shows a PDF screen by passing its stored parameters to a Koin-created view model, which
 * PdfContent then renders.
 */
package pl.welnolia.mtauron.features.common.pdf

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.common.pdf.models.PdfType

@Parcelize
@Serializable
class PdfScreen private constructor(
    private val parameters: PdfParameters
) : UniqueScreen() {
    /**
     * Instances come only through create, since the constructor is private.
     */
    companion object {
        @Suppress("unused")
        fun create(pdfType: PdfType) =
            PdfScreen(PdfParameters(pdfType))
    }

    @Composable
    override fun Content() {
        // Keyed on this screen, the remembered lambda stays the same across recompositions.
        val parameters = remember(this) {
            { parametersOf(this@PdfScreen.parameters) }
        }
        val viewModel = koinViewModel<PdfViewModel>(
            parameters = parameters
        )
        PdfContent(
            model = viewModel
        )
    }
}
