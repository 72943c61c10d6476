package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import app.resources.DialogStringResources
import app.resources.SharedStringResources

/**
 * Both buttons just forward to the caller's callbacks; this dialog starts no logout itself and
 * keeps no state.
 */
@Composable
fun HardLogoutDialog(
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    WelnoliaBaseDialog(
        animationSource = WelnoliaAnimations.LOGOUT,
        title = stringResource(DialogStringResources.hardLogoutDialogTitle),
        primaryButtonText = stringResource(DialogStringResources.hardLogoutDialogPrimaryButton),
        onPrimaryButtonClick = onPrimaryButtonClick,
        secondaryButtonText = stringResource(SharedStringResources.dialogSecondaryButton),
        onSecondaryButtonClick = onSecondaryButtonClick
    )
}
