/*
 * Holds two separate composable lambdas as shared values, and each of them draws only
 * WelnoliaLoading.
 */
package pl.welnolia.mtauron.composeUi.state

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$FullScreenLoadingWithSuccessScreenKt` {
    val `lambda$-1493220484`: @Composable () -> Unit = {
        WelnoliaLoading()
    }

    val `lambda$-874571998`: @Composable () -> Unit = {
        WelnoliaLoading()
    }
}
