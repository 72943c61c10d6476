/*
 * Declares the dialog marker object and the composable that draws it. The composable fills the
 * shared base dialog with the notifications title and message, the update animation and two
 * buttons, and the caller supplies what each button does.
 */
package pl.welnolia.mtauron.features.main.counter.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import app.resources.AppIcons
import app.resources.CollectNumberStringsA
import app.resources.Strings

/**
 * The dialog state the counter view model queues once, to offer meter-reading notifications.
 */
data object CounterNotificationsDialog : WelnoliaDialog

@Composable
fun CounterNotificationsDialog(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // The primary button's label and handler go to the primary slot, and the secondary text and
    // handler go to the secondary slot. Swapping the two callbacks would swap the actions behind
    // the two labels.
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.UPDATE,
        title = stringResource(CollectNumberStringsA.counterNotificationsTitle),
        subtitle = stringResource(CollectNumberStringsA.counterNotificationsMessage),
        primaryButtonTitle = stringResource(AppIcons.dialogPrimaryButton),
        onPrimaryClick = onPrimaryClick,
        secondaryText = stringResource(Strings.dialogSecondaryButton),
        onSecondaryClick = onSecondaryClick,
    )
}
