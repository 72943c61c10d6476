package pl.welnolia.mtauron.features.common.pdf.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import app.resources.CollectNumberStringsA
import app.resources.closeInfoText
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

@Composable
fun NoDocumentDialog(
    onButtonClick: () -> Unit,
) = WelnoliaBaseDialog(
    animations = WelnoliaAnimations.NOT_READY,
    title = stringResource(CollectNumberStringsA.titleResource.value),
    subtitle = stringResource(CollectNumberStringsA.messageResource.value),
    primaryButtonTitle = stringResource(closeInfoText),
    onPrimaryClick = onButtonClick,
)

/**
 * The dialog state shown when the server has no document to give (HTTP 406); it carries no data.
 */
data object NoDocumentDialog : WelnoliaDialog
