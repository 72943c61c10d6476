package pl.welnolia.mtauron.features.common.pdf.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import app.resources.CollectNumberStringsA
import app.resources.closeInfoText

@Composable
fun NoDocumentDialog(
    onButtonClick: () -> Unit,
) = WelnoliaBaseDialog(
    animation = WelnoliaAnimations.NOT_READY,
    title = stringResource(CollectNumberStringsA.titleResource.value),
    message = stringResource(CollectNumberStringsA.messageResource.value),
    buttonTitle = stringResource(closeInfoText),
    onButtonClick = onButtonClick,
)
