/*
 * Draws one label and value pair in a row, with an optional trailing edit action. The label and
 * value stack in a column that fills the spare width. When editable is true, the trailing slot
 * shows an edit icon if buttonText is null, or a text button if it is not. Both call onClick.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonText
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun ContractDetailLabelValue(
    label: String,
    value: String,
    editable: Boolean = false,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null
) {
    // Vertical centering keeps the trailing icon or button level with the middle of the two-line
    // text block.
    Row(modifier = Modifier.padding(vertical = 24.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, style = WelnoliaTheme.typography.bold14)
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = value, style = WelnoliaTheme.typography.regular14)
        }
        // When editable is false, buttonText and onClick are ignored and nothing trailing is
        // drawn.
        if (editable) {
            if (buttonText == null) {
                // Throws IllegalArgumentException when an editable row has no onClick. It also
                // smart-casts onClick to non-null for clickable below.
                requireNotNull(onClick)

                Box(modifier = Modifier.clickable(onClick = onClick)) {
                    Image(painterResource(id = R.drawable.icon_edit), contentDescription = null)
                }
            } else {
                val bold14 = WelnoliaTheme.typography.bold14
                // requireNotNull on onClick fails the same way here when a button label is given
                // without a handler.
                WelnoliaButtonText(
                    modifier = Modifier,
                    text = buttonText,
                    onClick = requireNotNull(onClick),
                    color = WelnoliaTheme.colors.primary,
                    bold14
                )
            }
        }
    }
}
