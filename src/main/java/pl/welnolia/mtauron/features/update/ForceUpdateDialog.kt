/*
 * Shows a mandatory update dialog with the update animation and localized texts. Its single
 * confirm button pushes PlatformEvent.ForceUpdate through the handler, and it passes no secondary
 * text or action.
 */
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
 * The handler defaults to the Koin-injected PlatformEventHandler, and a caller can pass a
 * different one instead.
 */
@Composable
fun ForceUpdateDialog(
    handler: PlatformEventHandler = koinInject(),
) {
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.UPDATE,
        title = stringResource(Strings.updateDialogTitle),
        subtitle = stringResource(Strings.forceUpdateMessage),
        primaryButtonTitle = stringResource(StringResources.confirmButton),
        onPrimaryClick = {
            handler.pushEvent(PlatformEvent.ForceUpdate)
        },
        secondaryText = null,
        onSecondaryClick = null,
    )
}
