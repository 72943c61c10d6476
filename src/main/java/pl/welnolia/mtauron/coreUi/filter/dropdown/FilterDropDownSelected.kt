/*
 * Draws the tappable header row of a dropdown, with the current value or a placeholder on the left
 * and an arrow on the right that turns to show whether the list is open. It keeps no open state of
 * its own: isExpanded and onClick come from the parent, which toggles its state on each tap.
 */
package pl.welnolia.mtauron.coreUi.filter.dropdown

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.arrow_down

import org.jetbrains.compose.resources.vectorResource

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Suppress("ktlint:standard:function-naming")
@Composable
fun FilterDropDownSelected(
    text: String?,
    label: String? = null,
    isExpanded: Boolean,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Animates between 0 and 180 degrees, so the arrow points down while closed and flips over
    // smoothly whenever isExpanded changes.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "",
    )
    // clickable comes before padding, so the padded area is part of the touch target; when
    // disabled, no click handling is attached at all.
    Row(
        modifier =
        (if (isEnabled) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(
                horizontal = 12.dp,
                vertical = 18.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null text means nothing is selected: the label is shown instead, or an empty string if
        // label is also null, in the cloudy color and semibold style.
        Text(
            text = text ?: label.orEmpty(),
            color = if (text != null) WelnoliaTheme.colors.textColor else WelnoliaTheme.colors.colorCloudy,
            style = if (text != null) WelnoliaTheme.typography.regular18() else WelnoliaTheme.typography.semiBold18(),
        )
        // The weighted spacer takes all spare width, pushing the arrow to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        if (isEnabled) {
            Image(
                imageVector = vectorResource(Res.drawable.arrow_down),
                contentDescription = null,
                modifier = Modifier.rotate(rotation)
            )
        }
    }
}
