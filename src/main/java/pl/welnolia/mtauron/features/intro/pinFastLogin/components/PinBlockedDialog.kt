package pl.welnolia.mtauron.features.intro.pinFastLogin.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import app.resources.StringResources4
import app.resources.Strings

/**
 * Shows the locker animation with the blocked-PIN title and description. The caller decides what
 * the single close button does through onButtonClick.
 */
@Composable
internal fun PinBlockedDialog(onButtonClick: () -> Unit) {
    WelnoliaBaseDialog(
        lottieFile = WelnoliaAnimations.LOCKER,
        title = stringResource(StringResources4.pinBlockedTitle),
        description = stringResource(StringResources4.pinBlockedDescription),
        buttonText = stringResource(Strings.closeInfoText),
        onButtonClick = onButtonClick
    )
}
