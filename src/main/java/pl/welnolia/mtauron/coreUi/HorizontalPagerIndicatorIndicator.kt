/*
 * Draws one pager dot. Selection drives an animated colour, using the theme text colour when
 * selected and dark grey otherwise. It also drives an animated diameter of 8 dp or 6 dp, and the
 * dot sits centred in a fixed 8 dp box.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
internal fun HorizontalPagerIndicatorIndicator(isSelected: Boolean) {
    val color by animateColorAsState(
        if (isSelected) {
            WelnoliaTheme.colors.textColor
        } else {
            WelnoliaTheme.colors.colorDarkGrey2
        },
        label = "",
    )

    val size by
        animateDpAsState(
            if (isSelected) {
                8.dp
            } else {
                6.dp
            },
            label = "",
        )
    // Fixed-size slot so the dot stays centered while its size animates
    Box(
        modifier = Modifier.size(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The 2 dp white border is drawn inside the circle's edge, so the coloured centre is 4 dp
        // across when the dot is 8 dp and 2 dp when it is 6 dp.
        Box(
            modifier =
                Modifier
                    .clip(CircleShape)
                    .background(color)
                    .border(2.dp, Color.White, CircleShape)
                    .size(size),
        )
    }
}
