package pl.welnolia.mtauron.coreUi.dialogs

import V6.m_2

import androidx.compose.runtime.Composable

import pl.welnolia.mtauron.coreUi.dialogs.types.ConnectionErrorDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.ErrorDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

import v7.b_2

@Composable
fun WelnoliaDialogHandler(
    dialogState: b_2,
    removeDialog: () -> Unit,
    content:
        @Composable()
        ((dialog: WelnoliaDialog) -> Unit)? =
        null,
) {
    // The cast throws if the state holds anything other than a WelnoliaDialog or null.
    val dialog = m_2.M(dialogState) as WelnoliaDialog?
    when (dialog) {
        is ErrorDialog -> WelnoliaAlertDialog(removeDialog) { errorDialogContent(removeDialog) }
        is ConnectionErrorDialog ->
            WelnoliaAlertDialog(removeDialog) { connectionErrorDialogContent(removeDialog) }

        // No dialog is pending, so nothing is drawn.
        null -> {}

        else -> {
            // Other dialog types are left to the caller; without content they are not shown.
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
