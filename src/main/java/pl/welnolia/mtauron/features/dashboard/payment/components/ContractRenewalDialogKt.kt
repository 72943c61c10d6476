/*
 * Shows the contract renewal prompt by filling WelnoliaBaseDialog with the time animation and
 * string resources for the title, the message and two buttons. The caller supplies what each
 * button does, so the renewal flow and the closing behaviour live outside this composable.
 */
@file:JvmName("ContractRenewalDialogKt")

package pl.welnolia.mtauron.features.dashboard.payment.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

/**
 * There is no dismiss parameter here; how the dialog closes depends only on what callers pass for
 * the two button callbacks.
 */
@Composable
fun ContractRenewalDialog(
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
) {
    // Holds no state and does no work itself; both button callbacks go unchanged to
    // WelnoliaBaseDialog.
    WelnoliaBaseDialog(
        gifImage = WelnoliaAnimations.TIME,
        title = stringResource(id = R.string.contractRenewalText),
        message = stringResource(id = R.string.renewContractPopupInfoText),
        primaryButtonText = stringResource(id = R.string.renewYourContractText),
        onPrimaryButtonClick = onPrimaryButtonClick,
        secondaryButtonText = stringResource(id = R.string.closeInfoText),
        onSecondaryButtonClick = onSecondaryButtonClick
    )
}
