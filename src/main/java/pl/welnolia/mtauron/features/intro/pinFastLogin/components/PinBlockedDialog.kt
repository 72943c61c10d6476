/*
 * Declares the marker object queued as dialog state when no PIN attempts are left, and the
 * composable that draws it as a dialog with the locker animation, a title, a description and one
 * close button.
 */
package pl.welnolia.mtauron.features.intro.pinFastLogin.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import app.resources.StringResources4
import app.resources.Strings

/**
 * The dialog queued when no PIN attempts are left.
 */
data object PinBlockedDialog : WelnoliaDialog

/**
 * The close button only calls onButtonClick, so whatever hides the dialog must happen in that
 * callback.
 */
@Composable
internal fun PinBlockedDialog(onButtonClick: () -> Unit) {
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.LOCKER,
        title = stringResource(StringResources4.pinBlockedTitle),
        subtitle = stringResource(StringResources4.pinBlockedDescription),
        primaryButtonTitle = stringResource(Strings.closeInfoText),
        onPrimaryClick = onButtonClick
    )
}
