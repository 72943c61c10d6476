/*
 * Compose Modifier helpers: a shadow visible only below the bottom edge, a tap handler that hides
 * the soft keyboard and clears focus, and a click handler with no visual indication. Each appends
 * its own Modifier to the receiver with then, so modifiers already on the chain keep their order.
 */
package pl.welnolia.mtauron.coreUi.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp

// The clip shape spans the full width and reaches far below the bounds,
// so only the part of the shadow under the bottom edge stays visible.
fun Modifier.bottomShadow(
    shadowStrength: Dp,
): Modifier {
    // The path starts at the origin and runs along the top edge to the right corner, so nothing
    // above the top edge is kept.
    val borderShape = GenericShape { size, _ ->
        lineTo(
            size.width,
            0f
        )
        // The x limits of 0 and size.width also cut off the shadow at the left and right sides.
        lineTo(
            size.width,
            Float.MAX_VALUE
        )
        lineTo(
            0f,
            Float.MAX_VALUE
        )
    }
    // Clip comes before shadow, so the shadow is drawn inside the clipped layer and trimmed by
    // borderShape.
    return this then Modifier
        .clip(borderShape)
        .shadow(shadowStrength)
}

@Composable
fun Modifier.clearFocusOnClick(): Modifier {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // With the key Unit the detector is never restarted, so the tap lambda keeps the focus manager
    // and keyboard controller from the first composition.
    return this then Modifier.pointerInput(Unit) {
        // A null keyboard controller skips hide(), but focus is still cleared.
        detectTapGestures(onTap = {
            keyboardController?.hide()
            focusManager.clearFocus()
        })
    }
}

@Composable
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier {
    // remember keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // indication = null removes the ripple, and enabled = false makes the element ignore clicks.
    return this then Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}
