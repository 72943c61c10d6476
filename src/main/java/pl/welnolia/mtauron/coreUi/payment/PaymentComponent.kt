/*
 * Renders a full-width payment bar with a label and an amount on the left, and a pay button above
 * a "pay for all" checkbox on the right. The caller holds all state. The component forwards button
 * clicks to onPayButtonClick and checkbox changes to onPayAllCheckboxChange, then redraws from
 * whatever arguments it gets next.
 */
package pl.welnolia.mtauron.coreUi.payment

import app.resources.AppIcons
import app.resources.StringResources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaCheckbox
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun PaymentComponent(
    checked: Boolean,
    value: String,
    enabled: Boolean,
    onPayButtonClick: () -> Unit,
    checkedAll: Boolean,
    enabledAll: Boolean,
    onPayAllCheckboxChange: (Boolean) -> Unit
) {
    // zIndex(3f) draws this card above siblings in the same parent that have a lower z-index, and
    // RectangleShape gives it square corners.
    WelnoliaCard(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(3f),
        shape = RectangleShape
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 28.dp, vertical = 18.dp)
        ) {
            Column {
                Text(
                    text = stringResource(AppIcons.iconOne19),
                    style = WelnoliaTheme.typography.bold14()
                )
                // The amount's color depends on checkedAll, not on checked. It is red when
                // checkedAll is true and primary otherwise.
                Text(
                    text = value,
                    style = WelnoliaTheme.typography.bold24(),
                    color = if (checkedAll) {
                        WelnoliaTheme.colors.red
                    } else {
                        WelnoliaTheme.colors.primary
                    }
                )
            }
            // The weighted Spacer takes all leftover width in the Row, which pushes the button
            // column to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.End) {
                // The button is fixed at 100 by 42 dp. It is gated by enabled alone, regardless of
                // enabledAll.
                WelnoliaButtonPrimary(
                    modifier = Modifier
                        .width(100.dp)
                        .height(42.dp),
                    text = stringResource(StringResources.stringResourceC3),
                    onClick = onPayButtonClick,
                    enabled = enabled,
                    textStyle = WelnoliaTheme.typography.semiBold14()
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The checkbox shows checked and is gated by enabledAll. It only reports
                    // changes, so the box flips only when the caller passes a new checked value.
                    WelnoliaCheckbox(
                        checked = checked,
                        onCheckChanged = onPayAllCheckboxChange,
                        label = stringResource(StringResources.payForAllCheckboxText),
                        enabled = enabledAll
                    )
                }
            }
        }
    }
}
