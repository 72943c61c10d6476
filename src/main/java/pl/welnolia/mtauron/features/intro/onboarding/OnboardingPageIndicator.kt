/*
 * Draws one onboarding page dot whose look follows whether its page is selected. Two animated
 * colors drive a single round Spacer. One color is for the ring and one is for the fill, so a
 * change of selection fades both instead of switching at once.
 */
package pl.welnolia.mtauron.features.intro.onboarding

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
internal fun OnboardingPageIndicator(isSelected: Boolean) {
    // The ring color is primary when selected and otherwise the theme background color.
    val color by animateColorAsState(
        targetValue = if (isSelected) {
            WelnoliaTheme.colors.primary
        } else {
            WelnoliaTheme.colors.colorBackground
        },
        label = ""
    )
    val colorCircle by animateColorAsState(
        targetValue = if (isSelected) {
            WelnoliaTheme.colors.primary
        } else {
            Color.Transparent
        },
        label = ""
    )
    // Clip comes before background so the fill stays round. Padding of 10 dp on an empty Spacer
    // gives the dot its size of 20 dp across.
    Spacer(
        modifier = Modifier
            .clip(CircleShape)
            .background(colorCircle)
            .border(1.dp, color, CircleShape)
            .padding(10.dp)
    )
}
