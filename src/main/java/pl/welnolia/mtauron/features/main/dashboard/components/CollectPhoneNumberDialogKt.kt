/*
 * Builds the phone-number collection dialog by choosing its message and button labels from string
 * resources. It then passes them, together with the fixed title, animation and both callbacks, to
 * WelnoliaBaseDialog.
 */
package pl.welnolia.mtauron.features.main.dashboard.components

import androidx.compose.runtime.Composable
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.collectNumberTitle
import mtauron.composeapp.generated.resources.noNumberMessage
import mtauron.composeapp.generated.resources.noNumberPrimaryButton
import mtauron.composeapp.generated.resources.noNumberSecondaryButton
import mtauron.composeapp.generated.resources.numberMessage
import mtauron.composeapp.generated.resources.numberPrimaryButton
import mtauron.composeapp.generated.resources.numberSecondaryButton
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog

@Composable
fun CollectPhoneNumberDialog(number: String?, onPrimaryButtonClick: () -> Unit, onSecondaryButtonClick: () -> Unit) {
    val animation = WelnoliaAnimations.NUMBER
    val title = stringResource(Res.string.collectNumberTitle)
    // A null number selects the no-number message, and any other value is formatted into the
    // numbered message.
    val message = when (number) {
        null -> stringResource(Res.string.noNumberMessage)
        else -> stringResource(Res.string.numberMessage, number)
    }
    // Each label checks the same null condition, so the message and both buttons always come from
    // the same set.
    val primaryButton = when (number) {
        null -> stringResource(Res.string.noNumberPrimaryButton)
        else -> stringResource(Res.string.numberPrimaryButton)
    }
    val secondaryButton = when (number) {
        null -> stringResource(Res.string.noNumberSecondaryButton)
        else -> stringResource(Res.string.numberSecondaryButton)
    }
    WelnoliaBaseDialog(animation, title, message, primaryButton, onPrimaryButtonClick, secondaryButton, onSecondaryButtonClick)
}
