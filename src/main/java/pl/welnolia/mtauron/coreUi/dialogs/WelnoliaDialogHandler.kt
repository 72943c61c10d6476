/*
 * Renders the first dialog in a list. Known error types open an alert with fixed content, other
 * types go to the caller's lambda, and an empty list shows nothing.
 */
package pl.welnolia.mtauron.coreUi.dialogs

import kotlinx.collections.immutable.ImmutableList

import androidx.compose.runtime.Composable

import pl.welnolia.mtauron.coreUi.dialogs.types.ConnectionErrorDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.ErrorDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

/**
 * Every branch gets removeDialog, so once the shown dialog is dropped, the next one appears.
 */
@Composable
fun WelnoliaDialogHandler(
    dialogState: ImmutableList<WelnoliaDialog>,
    removeDialog: () -> Unit,
    content:
        @Composable()
        ((dialog: WelnoliaDialog) -> Unit)? =
        null,
) {
    // Dialogs queue up; the first one is shown until removeDialog drops it.
    val dialog = dialogState.firstOrNull()
    when (dialog) {
        is ErrorDialog -> WelnoliaAlertDialog(removeDialog) { errorDialogContent(removeDialog) }
        is ConnectionErrorDialog ->
            WelnoliaAlertDialog(removeDialog) { connectionErrorDialogContent(removeDialog) }

        null -> {}

        else -> {
            // When content is null, other dialog types draw nothing but stay first in the list.
            content?.invoke(dialog)
        }
    }
}

@Composable
private fun errorDialogContent(removeDialog: () -> Unit) {
    ErrorDialog(removeDialog)
}

@Composable
private fun connectionErrorDialogContent(removeDialog: () -> Unit) {
    ConnectionErrorDialog(removeDialog)
}
