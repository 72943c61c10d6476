/*
 * Shows the forgot-password error as a base dialog with the send-email animation, a failure title
 * and a single close button.
 */
@file:JvmName("ForgotPasswordScreenModelKt")

package pl.welnolia.mtauron.features.common.forgotPassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.AppResources
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun ForgotPasswordErrorDialog(
    onPrimaryClick: () -> Unit
) {
    val title = stringResource(AppResources.string.forgotPasswordViewEmailFailInformation)
    // onPrimaryClick is the only action passed to the dialog, so the caller decides what closing
    // does.
    WelnoliaBaseDialog(
        animation = WelnoliaAnimations.SEND_EMAIL,
        title = title,
        buttonPrimaryText = stringResource(AppResources.string.closeInfoText),
        onPrimaryButtonClicked = onPrimaryClick,
    )
}
