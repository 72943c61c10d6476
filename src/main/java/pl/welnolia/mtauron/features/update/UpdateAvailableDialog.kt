/*
 * Defines the dialog state a view model queues to offer an optional update, and the composable
 * that renders it. Confirming pushes PlatformEvent.OpenStore through the injected handler. The
 * secondary text hands closing back to the caller through onClose, whereas ForceUpdateDialog has
 * no secondary action at all.
 */
package pl.welnolia.mtauron.features.update

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import app.resources.StringResources
import app.resources.Strings

/**
 * The dialog state a view model queues to offer an optional update.
 */
data object UpdateAvailableDialog : WelnoliaDialog

/**
 * Confirming only pushes OpenStore and never calls onClose, so closing the dialog is left to the
 * secondary action.
 */
@Composable
fun UpdateAvailableDialog(
    onClose: () -> Unit,
    handler: PlatformEventHandler = koinInject(),
) {
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.UPDATE,
        title = stringResource(Strings.updateDialogTitle),
        subtitle = stringResource(Strings.updateAvailableMessage),
        primaryButtonTitle = stringResource(StringResources.confirmButton),
        onPrimaryClick = {
            handler.pushEvent(PlatformEvent.OpenStore)
        },
        secondaryText = stringResource(Strings.closeInfoText),
        onSecondaryClick = onClose,
    )
}
