/*
 * Renders the phone-number prompt. It picks the message and button labels from string resources
 * according to whether number is null, then passes them, a fixed NUMBER animation and both
 * callbacks to WelnoliaBaseDialog. A null number selects the missing-number message and the add
 * and ask-later labels. A present number is formatted into its message and selects the update and
 * yes labels.
 */
@file:JvmName("CollectPhoneNumberDialogKt")

package pl.welnolia.mtauron.features.dashboard.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
public fun CollectPhoneNumberDialog(
    number: String?,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
): Unit {
    // Declared without initializers so that each if/else branch below assigns it exactly once;
    // every path must assign both before the dialog call.
    val primaryButtonText: String
    val secondaryButtonText: String
    val backgroundAnimationName: WelnoliaAnimations = WelnoliaAnimations.NUMBER
    val titleText: String = stringResource(id = R.string.phoneNumberTitle)
    val text: String = if (number == null) {
        stringResource(id = R.string.missingPhoneNumberMessageText)
    } else {
        // The number is the format argument here, so this resource's string must take one
        // placeholder.
        stringResource(id = R.string.isItYourCurrentNumberMessageText, number)
    }
    if (number == null) {
        primaryButtonText = stringResource(id = R.string.addPhoneNumberButtonText)
    } else {
        primaryButtonText =
            stringResource(id = R.string.updatePhoneNumberButtonText)
    }
    if (number == null) {
        secondaryButtonText = stringResource(id = R.string.askLaterButtonText)
    } else {
        secondaryButtonText = stringResource(id = R.string.yesButtonText)
    }
    // Both callbacks pass through unchanged and no state is kept, so each recomposition rebuilds
    // every string from number.
    WelnoliaBaseDialog(
        backgroundAnimationName = backgroundAnimationName,
        title = titleText,
        text = text,
        primaryButtonText = primaryButtonText,
        onPrimaryButtonClick = onPrimaryButtonClick,
        secondaryButtonText = secondaryButtonText,
        onSecondaryButtonClick = onSecondaryButtonClick
    )
}
