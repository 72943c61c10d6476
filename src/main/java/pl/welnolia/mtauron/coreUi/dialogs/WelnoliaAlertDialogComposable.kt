@file:JvmName("WelnoliaAlertDialogKt")

package pl.welnolia.mtauron.coreUi.dialogs

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Kotlin form of the decompiled composer-level WelnoliaAlertDialog.kt, which stays out of the
 * build. Without onDismissRequest the dialog ignores dismiss requests (back, outside taps).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WelnoliaAlertDialog(onDismissRequest: (() -> Unit)?, content: @Composable () -> Unit) {
    BasicAlertDialog(
        onDismissRequest = onDismissRequest ?: {},
        modifier = Modifier.width(IntrinsicSize.Min),
        content = content,
    )
}
