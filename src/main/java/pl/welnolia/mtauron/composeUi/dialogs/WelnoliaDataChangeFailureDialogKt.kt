/*
 * Shows the data-change failure dialog through WelnoliaBaseDialog with the SERVER animation and
 * localized title and message. Its single primary button is labelled with the close text and calls
 * onPrimaryClick.
 */
package pl.welnolia.mtauron.composeUi.dialogs

import androidx.compose.runtime.Composable

import pl.welnolia.mtauron.AppResources
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

import strings.getLocalizedString

@Composable
fun WelnoliaDataChangeFailureDialog(
    onPrimaryClick: () -> Unit,
) {
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.SERVER,
        title = getLocalizedString(AppResources.string.dataChangeText),
        message = getLocalizedString(AppResources.string.failureChangeDataText),
        primaryButtonTitle = getLocalizedString(AppResources.string.closeInfoText),
        onPrimaryClick = onPrimaryClick
    )
}
