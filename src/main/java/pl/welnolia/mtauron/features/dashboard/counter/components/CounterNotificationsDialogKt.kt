/*
 * Shows the counter notifications dialog with an update animation, a title, a message and two
 * buttons, and passes each button's click straight to the caller.
 */
@file:JvmName("CounterNotificationsDialogKt")

package pl.welnolia.mtauron.features.dashboard.counter.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun CounterNotificationsDialog(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Both callbacks reach the base dialog unchanged; this function keeps no state and adds no
    // handling of its own.
    WelnoliaBaseDialog(
        lottieAnimation = WelnoliaAnimations.UPDATE,
        title = stringResource(id = R.string.notificationOptionText),
        message = stringResource(id = R.string.notificationReadingDateMessageText),
        primaryBtnTxt = stringResource(id = R.string.turnOnText),
        onPrimaryBtnClick = onPrimaryClick,
        secondaryBtnTxt = stringResource(id = R.string.closeInfoText),
        onSecondaryBtnClick = onSecondaryClick,
    )
}
