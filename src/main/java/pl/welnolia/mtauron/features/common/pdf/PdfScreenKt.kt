/*
 * Shows a PDF screen driven by PdfViewModel. The view model's state supplies the PDF type and the
 * load request. The type picks the app bar title. The loaded file is passed to PdfView, and for
 * invoices only, a download button is shown below it. A separate dialog-state flow shows a
 * NoDocumentDialog; every dismiss path on that dialog calls removeDialog.
 */
package pl.welnolia.mtauron.features.common.pdf

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.coreUi.PdfView
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.common.pdf.components.NoDocumentDialog
import pl.welnolia.mtauron.features.common.pdf.models.PdfType
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.pdf_agreement_title
import mtauron.composeapp.generated.resources.pdf_download_button
import mtauron.composeapp.generated.resources.pdf_invoice_title
import mtauron.composeapp.generated.resources.pdf_terms_of_license_title
import mtauron.composeapp.generated.resources.pdf_titilium_font_license_title

@Composable
internal fun PdfContent(model: PdfViewModel) {
    // The screen state comes from the view model's Orbit container, and this composable recomposes
    // whenever that state changes.
    val state by model.collectAsState()
    // initialize is called inside WelnoliaSingleTimeEffect, not directly in the composable body,
    // because a direct call would run again on every recomposition.
    WelnoliaSingleTimeEffect { model.initialize() }
    // Dialog state is a separate flow from the Orbit state, so showing or clearing a dialog does
    // not touch pdfType or pdfRequest.
    val dialogState by model.dialogState.collectAsState()
    // Only NoDocumentDialog is drawn here. Any other dialog value produces no UI from this lambda.
    WelnoliaDialogHandler(dialogState, model::removeDialog) { dialog ->
        if (dialog == NoDocumentDialog) {
            WelnoliaAlertDialog(model::removeDialog) {
                NoDocumentDialog(model::removeDialog)
            }
        }
    }
    // The title is chosen by an exhaustive when over PdfType with no else branch, so adding a new
    // PdfType subtype makes this fail to compile until a title is added.
    WelnoliaScaffold(
        topBar = {
            val title = when (state.pdfType) {
                is PdfType.Agreement -> Res.string.pdf_agreement_title
                is PdfType.TermsOfLicense -> Res.string.pdf_terms_of_license_title
                is PdfType.TitiliumFontPdf -> Res.string.pdf_titilium_font_license_title
                is PdfType.Invoice -> Res.string.pdf_invoice_title
            }
            WelnoliaAppBar(stringResource(title))
        }
    ) {
        // The loaded file arrives as the lambda's receiver. It is saved as file so the nested
        // Column, Row and button lambdas, which have their own receivers, still refer to it
        // unambiguously.
        FullscreenAsyncHandler(state.pdfRequest, model::getPdf, {}) { val file = this
            Column(Modifier.fillMaxSize()) {
                // The weight gives the viewer all height left after the optional download card,
                // which keeps the card at the bottom.
                Box(Modifier.weight(1f)) {
                    PdfView(file.contents)
                }
                // Only invoices can be downloaded
                if (state.pdfType is PdfType.Invoice) {
                    Card(
                        Modifier.fillMaxWidth(),
                        RectangleShape,
                        CardDefaults.cardColors(containerColor = WelnoliaTheme.colors.colorWhite)
                    ) {
                        Row(
                            modifier = Modifier
                                .background(WelnoliaTheme.colors.colorWhite)
                                .fillMaxWidth()
                                .padding(18.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The spacer and the button have equal weights, so the button fills
                            // the right half of the row.
                            Spacer(Modifier.weight(1f))
                            WelnoliaButtonPrimary(
                                Modifier.weight(1f).height(58.dp),
                                stringResource(Res.string.pdf_download_button),
                                { model.downloadFile(file.contents, file.fileName) }
                            )
                        }
                    }
                }
            }
        }
    }
}
