/*
 * Adds three Modifier helpers: a shadow clipped so only the part below the element shows, a tap
 * handler that hides the keyboard and clears focus, and a click handler without a ripple. Each one
 * appends to the receiver's chain, and they share no state.
 */
package pl.welnolia.mtauron.composeUi.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.GenericShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp

/**
 * The clip path runs from the origin along the top edge and then far downward. The shadow is
 * therefore cut off above the top edge and outside both sides, leaving only the part below the
 * bottom edge.
 */
fun Modifier.bottomShadow(elevation: Dp): Modifier = this.then(
    Modifier
        .clip(
            GenericShape { size, _ ->
                lineTo(size.width, 0f) // Top-right corner
                lineTo(size.width, Float.MAX_VALUE) // Bottom-right corner
                lineTo(0f, Float.MAX_VALUE) // Bottom-left corner
            },
        )
        .shadow(elevation),
)

@Composable
fun Modifier.clearFocusOnClick(): Modifier {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The Unit key keeps the detector from restarting on recomposition, so it holds the focus
    // manager and keyboard controller from the first composition. When the controller is null,
    // only focus is cleared.
    return this.pointerInput(Unit) {
        detectTapGestures(onTap = {
            keyboardController?.hide()
            focusManager.clearFocus()
        })
    }
}

/**
 * The remembered interaction source keeps one instance across recompositions. With a null
 * indication, no ripple or press feedback is drawn.
 */
@Composable
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: (() -> Unit),
): Modifier = this.then(
    Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    ),
)
