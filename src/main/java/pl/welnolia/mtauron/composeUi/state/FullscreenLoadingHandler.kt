/*
 * Draws content first in the Box, so the loading overlay sits on top of it. Content stays composed
 * while the overlay fades in and out with visible.
 */
package pl.welnolia.mtauron.composeUi.state

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FullscreenLoadingHandler(
    modifier: Modifier = Modifier,
    visible: Boolean,
    loading: @Composable () -> Unit = {},
    content: (@Composable () -> Unit),
) {
    Box(
        modifier = modifier,
    ) {
        content()

        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            loading()
        }
    }
}
