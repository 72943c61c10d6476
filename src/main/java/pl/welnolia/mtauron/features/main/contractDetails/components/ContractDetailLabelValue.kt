/*
 * Shows a label above its value in a left column, with an optional action at the end of the row.
 * The action is a tappable action icon when buttonText is null, or a text button when it is set.
 * The action appears only when clickable is true, and onClick must then be non-null.
 */
package pl.welnolia.mtauron.features.main.contractDetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonText
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import app.resources.IconRegistry

@Composable
fun ContractDetailLabelValue(
    label: String,
    value: String,
    clickable: Boolean = false,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier.padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the label/value column take the width left by the action, so long values
        // wrap beside it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(label, style = WelnoliaTheme.typography.bold14())
            Spacer(Modifier.height(12.dp))
            Text(value, style = WelnoliaTheme.typography.regular14())
        }
        // When clickable is false, buttonText and onClick are ignored and nothing is drawn after
        // the column.
        if (clickable) {
            if (buttonText == null) {
                // requireNotNull runs during composition, so clickable = true with a null onClick
                // throws IllegalArgumentException as soon as this row composes, in either branch.
                Box(
                    modifier = Modifier.clickable(onClick = requireNotNull(onClick)),
                ) {
                    Image(painterResource(IconRegistry.actionIcon), null)
                }
            } else {
                WelnoliaButtonText(
                    modifier = Modifier,
                    text = buttonText,
                    textStyle = WelnoliaTheme.typography.bold14(),
                    onClick = requireNotNull(onClick),
                    textColor = WelnoliaTheme.colors.primary,
                )
            }
        }
    }
}
