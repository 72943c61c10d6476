package pl.welnolia.mtauron.features.update

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import app.resources.StringResources
import app.resources.Strings

/**
 * Confirming pushes OpenStore without calling onClose, so the dialog's visibility stays with the
 * caller. onClose is handed over only as the close action, next to closeInfoText.
 */
@Composable
fun UpdateAvailableDialog(
    onClose: () -> Unit,
    handler: PlatformEventHandler = koinInject(),
) {
    WelnoliaBaseDialog(
        icon = WelnoliaAnimations.UPDATE,
        title = stringResource(Strings.title),
        text = stringResource(Strings.updateAvailableMessage),
        confirmText = stringResource(StringResources.confirmButton),
        onConfirm = {
            handler.pushEvent(PlatformEvent.OpenStore)
        },
        closeButtonText = stringResource(Strings.closeInfoText),
        onClose = onClose,
    )
}
