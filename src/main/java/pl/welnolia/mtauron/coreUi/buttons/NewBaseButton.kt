/*
 * Draws a rounded, clickable, bordered box and centers the caller's content in it. Its fill and
 * border colors animate between an enabled pair and a disabled pair whenever enabled changes.
 */
package pl.welnolia.mtauron.coreUi.buttons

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

@Composable
fun BaseButton(
  modifier: Modifier,
  onClick: () -> Unit,
  enabled: Boolean,
  backgroundColor: Color,
  contentColor: Color,
  disabledBackgroundColor: Color = contentColor,
  disabledContentColor: Color = backgroundColor,
  content: @Composable BoxScope.() -> Unit,
) {
  // The fill targets backgroundColor while enabled and contentColor when disabled.
  val animatedBackgroundColor by animateColorAsState(
    targetValue = if (enabled) backgroundColor else contentColor,
    label = ""
  )
  // The border targets disabledContentColor while enabled and disabledBackgroundColor when
  // disabled, so with both defaults it matches the fill in each state.
  val animatedContentColor by animateColorAsState(
    targetValue = if (enabled) disabledContentColor else disabledBackgroundColor,
    label = ""
  )
  val radius = 3.dp

// Clipping before clickable keeps the press indication inside the 3dp corners. The caller's
// modifier is chained last, so any padding it adds sits inside the border.
Box(
  modifier = Modifier
    .clip(RoundedCornerShape(radius))
    .clickable(enabled = enabled, onClick = onClick)
    .background(
      color = animatedBackgroundColor,
      shape = RoundedCornerShape(radius)
    )
    .border(
      width = 1.dp,
      color = animatedContentColor,
      shape = RoundedCornerShape(radius)
    )
    .then(modifier),
  contentAlignment = Alignment.Center,
) {
  content()
}
}
