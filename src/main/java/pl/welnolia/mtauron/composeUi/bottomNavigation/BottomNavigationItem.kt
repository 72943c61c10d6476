/*
 * Draws one tappable tab as an icon above a label, centred in a box that takes the caller's
 * modifier. The selected flag picks both the icon resource and the label colour, so the caller
 * must supply an active and an inactive drawable.
 */
package pl.welnolia.mtauron.composeUi.bottomNavigation

import androidx.annotation.DrawableRes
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
internal fun BottomNavigationItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes activeIcon: Int,
    @DrawableRes inactiveIcon: Int,
    selected: Boolean,
    text: String
) {
    // The ripple stays inside the box and uses a 45 dp radius. The interaction source is
    // remembered so that the same instance lives across recompositions.
    val indication = ripple(bounded = true, radius = 45.dp)
    val interactionSource = remember { MutableInteractionSource() }
    // Role.Tab lets accessibility services announce the box as a tab. The image has no content
    // description, so only the label identifies it.
    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = true,
            role = Role.Tab,
            onClick = onClick
        ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 14 dp space above and the 8 dp space below, together with the icon and text
            // sizes, set the height of the item.
            Spacer(Modifier.height(14.dp))
            Image(
                painter = painterResource(if (selected) activeIcon else inactiveIcon),
                contentDescription = null
            )
            Text(
                text = text,
                color = if (selected) WelnoliaTheme.colors.textColor else WelnoliaTheme.colors.colorCloudy,
                style = WelnoliaTheme.typography.bold12
            )

            Spacer(Modifier.height(8.dp))
        }
    }
}
