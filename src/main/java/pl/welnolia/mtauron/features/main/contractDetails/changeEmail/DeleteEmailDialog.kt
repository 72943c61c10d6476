package pl.welnolia.mtauron.features.main.contractDetails.changeEmail

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import app.resources.CollectNumberStrings
import app.resources.StringResources
import app.resources.Strings

@Composable
internal fun DeleteEmailDialog(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Arguments are positional: animation, title, message, primary label and action, then
    // secondary label and action. Reordering them swaps texts or handlers without a compile error.
    WelnoliaBaseDialog(
        WelnoliaAnimations.UPDATE,
        stringResource(StringResources.deleting_email),
        stringResource(StringResources.change_email_dialog_info),
        stringResource(CollectNumberStrings.getPrimaryActionText()),
        onPrimaryClick,
        stringResource(Strings.getCloseInfoText()),
        onSecondaryClick,
    )
}
