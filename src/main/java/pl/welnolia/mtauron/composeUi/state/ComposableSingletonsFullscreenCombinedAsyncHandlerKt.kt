/*
 * Holds one composable error lambda that ignores its Throwable and always shows
 * WelnoliaReloadError.
 */
package pl.welnolia.mtauron.composeUi.state

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$FullscreenCombinedAsyncHandlerKt` {
    val `lambda$-47206518`: @Composable (Throwable) -> Unit = {
        WelnoliaReloadError()
    }
}
