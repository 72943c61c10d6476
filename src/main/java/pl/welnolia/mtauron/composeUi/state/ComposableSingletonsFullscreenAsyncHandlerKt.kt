/*
 * Holds one composable lambda that shows WelnoliaReloadError inside a full-size box anchored at
 * the top start.
 */
package pl.welnolia.mtauron.composeUi.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$FullscreenAsyncHandlerKt` {
    /**
     * With verticalScroll, the error content can scroll when it is taller than the box.
     * rememberScrollState keeps the scroll position across recompositions.
     */
    val `lambda$83779017`: @Composable () -> Unit = {
        Box(
            modifier =
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
            content = {
                WelnoliaReloadError()
            },
        )
    }
}
