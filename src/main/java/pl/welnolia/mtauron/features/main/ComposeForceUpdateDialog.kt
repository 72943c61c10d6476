package pl.welnolia.mtauron.features.main

import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.features.update.ForceUpdateDialog

/**
 * Content of the dialog MainContent shows while an update is required. It is the force-update
 * dialog with its default event handler; it offers no way to close it.
 */
@Composable
fun composeForceUpdateDialog() {
    ForceUpdateDialog()
}
