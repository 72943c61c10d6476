/*
 * Builds the error dialog for a failed e-invoice change: a WelnoliaBaseDialog with the SERVER
 * animation, an error title and message, and a close label whose click runs onPrimaryClick. The
 * JvmName annotation fixes the generated Java class name.
 */
@file:JvmName("ChangeEInvoiceErrorDialogKt")

package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeToEInvoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
internal fun ChangeEInvoiceErrorDialog(onPrimaryClick: () -> Unit) {
    WelnoliaBaseDialog(
        WelnoliaAnimations.SERVER,
        stringResource(R.string.setEinvoiceOutputErrorTitle),
        stringResource(R.string.setEinvoiceOutputError),
        stringResource(R.string.closeInfoText),
        onPrimaryClick
    )
}
