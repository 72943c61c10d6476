/*
 * Shows a failure dialog for a data change through the older WelnoliaBaseDialog, with the server
 * animation, a fixed title and message, and one close-labelled button whose click goes to the
 * caller.
 */
package pl.welnolia.mtauron.coreUi.dialogs

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import app.resources.StringResources3
import app.resources.StringResources4
import app.resources.Strings

@Composable
fun WelnoliaDataChangeFailureDialog(
    onPrimaryClick: () -> Unit
) {
    WelnoliaBaseDialog(
        WelnoliaAnimations.SERVER,
        title = stringResource(StringResources3.dataChangeFailureTitle),
        subtitle = stringResource(StringResources4.dataChangeFailureMessage),
        primaryButtonTitle = stringResource(Strings.closeInfoText),
        onPrimaryClick = onPrimaryClick
    )
}
