/*
 * Renders only the most recently added entry of the dialog list. The two known error types are
 * shown inside alert dialogs, and any other entry goes to the optional content slot.
 */
package pl.welnolia.mtauron.composeUi.dialogs

import androidx.compose.runtime.Composable

import collections.AgreementList

import pl.welnolia.mtauron.composeUi.dialogs.types.ConnectionErrorDialog
import pl.welnolia.mtauron.composeUi.dialogs.types.ErrorDialog
import pl.welnolia.mtauron.composeUi.dialogs.types.WelnoliaDialog

@Composable
fun WelnoliaDialogHandler(
    dialogState: AgreementList,
    removeDialog: () -> Unit,
    content: (@Composable (WelnoliaDialog) -> Unit)? = null,
) {
    // An empty list gives null and nothing is drawn; earlier entries stay hidden until
    // removeDialog drops the last one.
    val modifiedDialogState = dialogState.lastOrNull()
    when (modifiedDialogState) {
        is ErrorDialog ->
            WelnoliaAlertDialog(
                onDismiss = removeDialog,
            ) {
                ErrorDialog(removeDialog)
            }

        is ConnectionErrorDialog ->
            WelnoliaAlertDialog(
                onDismiss = removeDialog,
            ) {
                ConnectionErrorDialog(removeDialog)
            }

        null -> {}
        else -> content?.invoke(modifiedDialogState)
    }
}
