package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import app.resources.Strings

/**
 * Tells the user the installed version is the newest. The close button calls the caller's
 * onButtonClick.
 */
@Composable
fun NewestAppVersionDialog(onButtonClick: () -> Unit) =
    WelnoliaBaseDialog(
        animation = WelnoliaAnimations.SMILE,
        title = stringResource(Strings.newestVersionTitle),
        subtitle = stringResource(Strings.newestVersionMessage),
        buttonText = stringResource(Strings.closeInfoText),
        onButtonClick = onButtonClick
    )
