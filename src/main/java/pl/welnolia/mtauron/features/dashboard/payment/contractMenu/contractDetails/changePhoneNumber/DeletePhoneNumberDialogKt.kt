/*
 * Draws the delete-phone-number confirmation with the update animation, a data-change title, a
 * next button and a close button, handing each click to the caller.
 */
@file:JvmName("DeletePhoneNumberDialogKt")

package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
internal fun DeletePhoneNumberDialog(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // Both callbacks pass through unchanged; on the change-phone-number screen the primary one
    // removes the dialog and then calls changePhoneNumber.
    WelnoliaBaseDialog(
        animation = WelnoliaAnimations.UPDATE,
        title = stringResource(R.string.dataChangeText),
        description = stringResource(R.string.deletePhoneNumberPopupMessageText),
        primaryButton = stringResource(R.string.nextButtonText),
        onPrimaryClick = onPrimaryClick,
        secondaryButton = stringResource(R.string.closeInfoText),
        onSecondaryClick = onSecondaryClick
    )
}
