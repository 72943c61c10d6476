/*
 * Draws dividers in the theme's divider colour: a plain 1dp horizontal line, the same line with a
 * centred label, and a 1dp-wide vertical bar. The labelled variant stacks the line and the text in
 * a centred Box. The label's white background hides the middle of the line, which gives the "---
 * TEXT ---" look.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

/**
 * Dumb component, so function divides components with text:
 * ---------------- TEXT -----------------.
 */
@Composable
fun WelnoliaDivider(text: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Placed first in the Box, so the Text that follows is drawn on top of it.
        WelnoliaDivider()
        Text(
            text,
            style = WelnoliaTheme.typography.regular18(),
            color = WelnoliaTheme.colors.dividerColor,
            modifier = Modifier
                .background(WelnoliaTheme.colors.colorWhite)
                .padding(horizontal = 6.dp)
        )
    }
}

@Composable
fun WelnoliaDivider(modifier: Modifier = Modifier, color: Color? = null) {
    // A null color falls back to the theme's dividerColor, so callers pass one only to override
    // it.
    HorizontalDivider(
        modifier,
        thickness = 1.dp,
        color = color ?: WelnoliaTheme.colors.dividerColor
    )
}

@Composable
fun WelnoliaDividerVertical(modifier: Modifier = Modifier) {
    // Only the width is set here, so the bar's height must come from the passed modifier or from
    // the parent's constraints.
    Box(
        modifier = modifier
            .width(1.dp)
            .background(WelnoliaTheme.colors.dividerColor)
    )
}
