/*
 * Pairs a composable that draws the hard-logout confirmation with a WelnoliaDialog object that
 * names it. The composable fills WelnoliaBaseDialog with the logout animation and localized title
 * and button labels. It hands both click callbacks straight through, so the caller decides what
 * confirm and cancel do.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import app.resources.DialogStringResources
import app.resources.SharedStringResources
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

@Composable
fun HardLogoutDialog(
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    // The secondary label comes from shared strings, while the title and primary label come from
    // dialog-specific ones.
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.LOGOUT,
        title = stringResource(DialogStringResources.hardLogoutDialogTitle),
        primaryButtonTitle = stringResource(DialogStringResources.hardLogoutDialogPrimaryButton),
        onPrimaryClick = onPrimaryButtonClick,
        secondaryText = stringResource(SharedStringResources.dialogSecondaryButton),
        onSecondaryClick = onSecondaryButtonClick
    )
}

/**
 * The queued dialog that asks before a hard logout; the composable of the same name draws it.
 */
data object HardLogoutDialog : WelnoliaDialog
