/*
 * Sends a screen event through the local service provider each time the lifecycle reaches the
 * given state, by default STARTED, for screens that implement ScreenAnalytics.
 */
package pl.welnolia.mtauron.composeUi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.features.LocalServiceProvider

@Composable
fun Screen.LogScreen(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
) {
    val welnoliaServiceProvider = LocalServiceProvider.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val tag = javaClass.simpleName

    LaunchedEffect(lifecycleOwner, tag) {
        // This block reruns on every new entry into the state, so returning to the foreground logs
        // the screen again.
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            if (this@LogScreen is ScreenAnalytics) {
                welnoliaServiceProvider.logScreenEvent(this@LogScreen)
            }
        }
    }
}
