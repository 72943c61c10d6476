package pl.welnolia.mtauron.coreUi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Runs action once for this place in the composition. The flag is saved, so the action does not run
 * again when the screen comes back from the back stack or after a configuration change.
 */
@Composable
fun WelnoliaSingleTimeEffect(action: () -> Unit) {
    val completed = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (!completed.value) {
            completed.value = true
            action()
        }
    }
}
