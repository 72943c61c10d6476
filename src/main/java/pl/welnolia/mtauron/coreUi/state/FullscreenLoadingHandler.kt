/*
 * Lays a fade-animated loading layer over content that stays composed the whole time. The content
 * is drawn first inside a Box, and the layer that shows loadingContent while isLoading is true is
 * drawn after it, so the content keeps its state during loading.
 */
package pl.welnolia.mtauron.coreUi.state

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FullscreenLoadingHandler(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    loadingContent: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.padding(8.dp),
        )
    },
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        content()
        // Declared after content, so it draws on top. The Box sets no alignment, so the default
        // indicator sits at its top-start corner.
        AnimatedVisibility(
            visible = isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            loadingContent()
        }
    }
}
