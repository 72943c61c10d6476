/*
 * Logs a screen-view event each time the hosting lifecycle reaches lifecycleState, but only for
 * screens that implement ScreenAnalytics, by passing the screen to the provider's logScreenEvent.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.features.LocalFirebaseProvider

@Composable
fun Screen.LogScreen(lifecycleState: Lifecycle.State = Lifecycle.State.STARTED) {
    val firebaseProvider = LocalFirebaseProvider.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val screenName = this::class.simpleName

    LaunchedEffect(lifecycleOwner, screenName) {
        // repeatOnLifecycle reruns the block on every re-entry into lifecycleState (STARTED by
        // default), so returning from the background logs the screen again.
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            if (this@LogScreen is ScreenAnalytics) {
                firebaseProvider.logScreenEvent(this@LogScreen)
            }
        }
    }
}
