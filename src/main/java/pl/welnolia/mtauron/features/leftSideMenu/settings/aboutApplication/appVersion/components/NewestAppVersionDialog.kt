package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import app.resources.Strings
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

/**
 * Tells the user the installed version is the newest. The close button calls the caller's
 * onButtonClick.
 */
@Composable
fun NewestAppVersionDialog(onButtonClick: () -> Unit) =
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.SMILE,
        title = stringResource(Strings.newestVersionTitle),
        subtitle = stringResource(Strings.newestVersionMessage),
        primaryButtonTitle = stringResource(Strings.closeInfoText),
        onPrimaryClick = onButtonClick
    )

/**
 * The queued dialog shown when the installed version is the newest; the composable of the same
 * name draws it.
 */
data object NewestAppVersionDialog : WelnoliaDialog
