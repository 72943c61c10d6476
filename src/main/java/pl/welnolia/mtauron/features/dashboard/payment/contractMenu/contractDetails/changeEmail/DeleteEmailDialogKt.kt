/*
 * Draws the delete-address confirmation with the update animation, a data-change title and a
 * message. The primary button, labelled with the next text, runs onPrimaryClick, and the secondary
 * close button runs onSecondaryClick. @file:JvmName fixes the file's Java class name as
 * DeleteEmailDialogKt.
 */
@file:JvmName("DeleteEmailDialogKt")

package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeEmail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun DeleteEmailDialog(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    WelnoliaBaseDialog(
        lottieAssetsName = WelnoliaAnimations.UPDATE,
        title = stringResource(R.string.dataChangeText),
        body = stringResource(R.string.deleteEmailAddressPopupMessageText),
        primaryButtonText = stringResource(R.string.nextButtonText),
        primaryAction = onPrimaryClick,
        secondaryButtonText = stringResource(R.string.closeInfoText),
        secondaryAction = onSecondaryClick,
    )
}
