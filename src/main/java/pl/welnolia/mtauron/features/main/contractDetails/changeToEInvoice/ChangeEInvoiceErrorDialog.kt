package pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import app.resources.StringResources2
import app.resources.Strings

/**
 * Dialog marker: the switch to e-invoice failed.
 */
data object ChangeEInvoiceErrorDialog : WelnoliaDialog

/**
 * Arguments are positional, so their order must match WelnoliaBaseDialog's parameters;
 * onPrimaryClick is the only callback.
 */
@Composable
fun ChangeEInvoiceErrorDialog(onPrimaryClick: () -> Unit) = WelnoliaBaseDialog(
    WelnoliaAnimations.SERVER,
    stringResource(StringResources2.changeEInvoiceErrorTitle),
    stringResource(StringResources2.changeEInvoiceErrorMessage),
    stringResource(Strings.closeInfoText),
    onPrimaryClick,
)
