/*
 * Hosts dialog content in a Material 3 BasicAlertDialog whose width is set to the content's
 * minimum intrinsic width.
 */
package pl.welnolia.mtauron.composeUi.dialogs

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WelnoliaAlertDialog(
    onDismiss: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    // A null onDismiss becomes a no-op, so back presses and outside taps are still reported but
    // change nothing, and the dialog stays shown.
    BasicAlertDialog(
        onDismissRequest = onDismiss ?: { },
        modifier =
            Modifier
                .width(IntrinsicSize.Min),
        content = content,
    )
}
