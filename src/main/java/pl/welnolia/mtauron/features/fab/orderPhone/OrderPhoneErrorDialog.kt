/*
 * Draws the alert for a failed call-back order. The OrderPhoneErrorDialog object is the marker
 * placed in the view model's dialog state, and the composable of the same name draws that dialog's
 * content.
 */
package pl.welnolia.mtauron.features.fab.orderPhone

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import app.resources.CollectNumberStringsA
import app.resources.StringResources4
import app.resources.Strings

/**
 * The dialog state queued when ordering a call-back fails with a client error.
 */
data object OrderPhoneErrorDialog : WelnoliaDialog

/**
 * The single primary button calls onButtonClick. The order-phone screen passes removeDialog here,
 * so closing the dialog clears it from state.
 */
@Composable
fun OrderPhoneErrorDialog(onButtonClick: () -> Unit) {
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.SERVER,
        title = stringResource(CollectNumberStringsA.orderPhoneErrorTitle),
        subtitle = stringResource(StringResources4.orderPhoneErrorSubtitle),
        primaryButtonTitle = stringResource(Strings.closeInfoText),
        onPrimaryClick = onButtonClick,
    )
}
