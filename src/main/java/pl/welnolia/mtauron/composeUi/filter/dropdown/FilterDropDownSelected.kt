/*
 * Draws the collapsed header row of a filter drop-down, with the chosen value or a placeholder on
 * the left and an arrow icon on the right. The arrow turns between 0 and 180 degrees as `expanded`
 * changes. Taps reach `onClick` only when `clickable` is true. Otherwise the row takes no taps and
 * the arrow is hidden.
 */
package pl.welnolia.mtauron.composeUi.filter.dropdown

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
internal fun FilterDropDownSelected(
    selectedValue: String?,
    placeholder: String? = null,
    expanded: Boolean,
    clickable: Boolean = true,
    onClick: () -> Unit
) {
    // The angle animates instead of jumping, so expanding turns the arrow from 0f toward 180f over
    // several frames. Collapsing turns it back to 0f.
    val rotate by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f, label = ""
    )

    Row(
        modifier = Modifier
            .let {
                // A non-clickable row keeps the bare modifier chain, so it only gets the padding.
                if (clickable) {
                    it.clickable(onClick = onClick)
                } else {
                    it
                }
            }
            .padding(horizontal = 12.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Example: selectedValue=null with placeholder="Pick" shows "Pick" in the cloudy colour
        // with semi-bold style. If both are null the text is empty.
        val title = selectedValue ?: (placeholder ?: "")
        Text(
            text = title,
            color = if (selectedValue != null) {
                WelnoliaTheme.colors.textColor
            } else {
                WelnoliaTheme.colors.colorCloudy
            },
            style = if (selectedValue != null) {
                WelnoliaTheme.typography.regular18
            } else {
                WelnoliaTheme.typography.semiBold18
            }
        )

        // The weighted spacer takes the leftover width, which pushes the arrow to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        if (clickable) {
            Image(
                painter = painterResource(id = R.drawable.icon_more),
                contentDescription = null,
                modifier = Modifier.rotate(rotate)
            )
        }
    }
}
