/*
 * Declares a dialog marker object and a composable that share the name DeletePhoneNumberDialog.
 * The phone-number screen matches the object in its dialog handling and then draws the composable.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import app.resources.PhoneNumberDialogStrings
import app.resources.PrimaryButtonStrings
import app.resources.SecondaryButtonStrings

/**
 * Dialog marker: asks to confirm deleting the phone number.
 */
data object DeletePhoneNumberDialog : WelnoliaDialog

/**
 * Fills the base dialog with fixed delete texts and button labels. What the two buttons do is left
 * entirely to the caller's callbacks.
 */
@Composable
fun DeletePhoneNumberDialog(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.UPDATE,
        title = stringResource(PhoneNumberDialogStrings.deletePhoneNumberTitle),
        subtitle = stringResource(PhoneNumberDialogStrings.deletePhoneNumberMessage),
        primaryButtonTitle = stringResource(PrimaryButtonStrings.primaryButtonLabel()),
        onPrimaryClick = onPrimaryClick,
        secondaryText = stringResource(SecondaryButtonStrings.secondaryButtonLabel()),
        onSecondaryClick = onSecondaryClick,
    )
}
