/*
 * Draws one tappable navigation tab: an icon above a label, with fixed spacing above and below.
 * The caller decides whether the tab is selected. That flag picks between two drawables and
 * between two text colours from WelnoliaTheme, and taps are passed straight to onClick.
 */
package pl.welnolia.mtauron.coreUi.bottomNavigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun BottomNavigationItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: DrawableResource,
    iconNotSelected: DrawableResource,
    selected: Boolean,
    text: String,
) {
    // The interaction source is remembered, so the same instance is kept across recompositions and
    // the ripple state is not lost on each redraw.
    val interactionSource = remember { MutableInteractionSource() }

    // Role.Tab tells accessibility services that this is a tab. The ripple is bounded and has a
    // 45dp radius.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, radius = 45.dp),
                enabled = true,
                role = Role.Tab,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spacers add 14dp above the icon and 8dp below the label, which gives 22dp of
            // vertical space around the content.
            Spacer(modifier = Modifier.height(14.dp))
            // The description is null because the label text below already names the tab.
            Image(
                painter = painterResource(resource = if (selected) icon else iconNotSelected),
                contentDescription = null
            )
            Text(
                text = text,
                style = WelnoliaTheme.typography.bold12(),
                color = if (selected) WelnoliaTheme.colors.textColor else WelnoliaTheme.colors.colorCloudy
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
