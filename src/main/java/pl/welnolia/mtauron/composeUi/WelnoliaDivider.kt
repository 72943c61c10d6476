/*
 * Provides thin dividers in the theme's divider color: a 1dp horizontal line, a 1dp-wide vertical
 * bar, and a horizontal line with centered text.
 */
package pl.welnolia.mtauron.composeUi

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun WelnoliaDivider(modifier: Modifier = Modifier, color: Color? = null) {
    // A null color falls back to the theme's divider color.
    HorizontalDivider(
        modifier = modifier,
        thickness = 1.dp,
        color = color ?: WelnoliaTheme.colors.dividerColor,
    )
}

@Composable
fun WelnoliaDividerVertical(modifier: Modifier = Modifier) {
    // Only the width is fixed, so the height must come from the caller's modifier or the bar can
    // collapse to zero height.
    Box(
        modifier = modifier
            .width(1.dp)
            .background(color = WelnoliaTheme.colors.dividerColor, shape = RectangleShape)
    )
}

@Composable
fun WelnoliaDivider(text: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        WelnoliaDivider()
        // The white background and horizontal padding hide the line behind the label, leaving a
        // gap on each side of it.
        Text(
            text = text,
            color = WelnoliaTheme.colors.dividerColor,
            modifier = Modifier
                .background(color = WelnoliaTheme.colors.colorWhite, shape = RectangleShape)
                .padding(horizontal = 6.dp),
            style = WelnoliaTheme.typography.regular18,
        )
    }
}
