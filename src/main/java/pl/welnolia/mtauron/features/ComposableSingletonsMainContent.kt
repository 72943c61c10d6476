package pl.welnolia.mtauron.features

import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.features.update.ForceUpdateDialog

// Content shown when the app requires an update.
internal val forceUpdateDialogContent: @Composable () -> Unit = {
    ForceUpdateDialog()
}
