/*
 * Holds one composable lambda, kept as a shared value, that shows only WelnoliaLoading.
 */
package pl.welnolia.mtauron.composeUi.state

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$FullscreenLoadingHandlerKt` {
    val `lambda$-421523805`: @Composable () -> Unit = {
        WelnoliaLoading()
    }
}
