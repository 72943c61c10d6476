/*
 * Wraps WelnoliaBaseDialog in two ready-made error dialogs, each taking its animation, title,
 * message and single button text from fixed values, so callers pass only the click handler.
 */
package pl.welnolia.mtauron.composeUi.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun ErrorDialog(
    onPrimaryClick: () -> Unit,
) {
    // No secondary handler or title is passed, so the dialog shows only the close row.
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.SERVER,
        title = stringResource(R.string.serverErrorText),
        message = stringResource(R.string.serverErrorMessageText),
        primaryButtonTitle = stringResource(R.string.closeInfoText),
        onPrimaryClick = onPrimaryClick,
    )
}

@Composable
fun ConnectionErrorDialog(
    onPrimaryClick: () -> Unit,
) {
    // Same layout as ErrorDialog, differing only in the animation and the texts.
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.INTERNET,
        title = stringResource(R.string.noInternetConnectionText),
        message = stringResource(R.string.noInternetMessageText),
        primaryButtonTitle = stringResource(R.string.closeInfoText),
        onPrimaryClick = onPrimaryClick,
    )
}
