package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import app.resources.PhoneNumberDialogStrings
import app.resources.PrimaryButtonStrings
import app.resources.SecondaryButtonStrings

@Composable
fun DeletePhoneNumberDialog(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The primary label sits on the positive button and the secondary on the negative, so
    // onPrimaryClick runs on the positive action.
    WelnoliaBaseDialog(
        animation = WelnoliaAnimations.UPDATE,
        title = stringResource(PhoneNumberDialogStrings.deletePhoneNumberTitle),
        text = stringResource(PhoneNumberDialogStrings.deletePhoneNumberMessage),
        buttonPositiveText = stringResource(PrimaryButtonStrings.primaryButtonLabel()),
        onPositiveButtonClick = onPrimaryClick,
        buttonNegativeText = stringResource(SecondaryButtonStrings.secondaryButtonLabel()),
        onNegativeButtonClick = onSecondaryClick,
    )
}
