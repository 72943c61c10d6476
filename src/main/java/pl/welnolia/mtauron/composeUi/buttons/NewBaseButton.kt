/*
 * Draws a clickable box with 3dp rounded corners, centers the caller's content in it, and animates
 * its fill and 1dp border colors whenever enabled changes. The button composables build on it by
 * passing theme colors and content.
 */
package pl.welnolia.mtauron.composeUi.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * If the content colors are left out, the border takes the fill color, so in both states the
 * button looks like one solid block.
 */
@Composable
fun BaseButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    containerColor: Color,
    disabledContainerColor: Color,
    disabledContentColor: Color = disabledContainerColor,
    contentColor: Color = containerColor,
    content: @Composable BoxScope.() -> Unit,
) {
    // Background and border colors animate between their enabled and disabled variants.
    val backgroundColor by animateColorAsState(if (enabled) containerColor else disabledContainerColor, label = "")
    val borderColor by animateColorAsState(if (enabled) contentColor else disabledContentColor, label = "")

    // Clipping comes before clickable, so the press ripple stays inside the rounded corners. The
    // caller's modifier is applied last, so any padding it adds falls inside the border.
    Box(
        Modifier
            .clip(RoundedCornerShape(3.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .background(backgroundColor, RoundedCornerShape(3.dp))
            .border(1.dp, borderColor, RoundedCornerShape(3.dp))
            .then(modifier),
        contentAlignment = Alignment.Center,
        content = content
    )
}
