package pl.welnolia.mtauron.features.main.counter.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import app.resources.AppIcons
import app.resources.CollectNumberStringsA
import app.resources.Strings

/**
 * Both button handlers go to the base dialog unchanged, so what each choice does is left entirely
 * to the caller.
 */
@Composable
fun CounterNotificationsDialog(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    WelnoliaBaseDialog(
        lottieAnimation = WelnoliaAnimations.UPDATE,
        title = stringResource(CollectNumberStringsA.counterNotificationsTitle),
        text = stringResource(CollectNumberStringsA.counterNotificationsMessage),
        primaryButtonText = stringResource(AppIcons.dialogPrimaryButton),
        onPrimaryClick = onPrimaryClick,
        secondaryButtonText = stringResource(Strings.dialogSecondaryButton),
        onSecondaryClick = onSecondaryClick,
    )
}
