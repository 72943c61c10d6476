/*
 * Renders one agreement as a header row holding its name and a switch, then an optional numbered
 * list of its changes, then a details button. The component keeps no state of its own. The switch
 * shows agreement.isSelected and reports each toggle with agreement.id, so one callback can serve
 * a whole list of agreements. The switch only appears to move once the caller supplies an
 * agreement whose isSelected has changed.
 */
package pl.welnolia.mtauron.composeUi

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonText
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

@Composable
fun WelnoliaAcceptAgreement(
    agreement: Agreement,
    onCheckChanged: (checked: Boolean, agreementId: String) -> Unit,
    onDetailsClick: () -> Unit,
) {
    Column(
        modifier =
        Modifier
            .padding(top = 20.dp, bottom = 8.dp),
    ) {
        Row {
            // A null name renders as empty text. The weight(1f) lets the name take all width left
            // over after the spacers and switch, which keeps the switch pinned to the end of the
            // row.
            Text(
                text = agreement.name ?: "",
                modifier = Modifier.weight(1f),
                style = WelnoliaTheme.typography.regular16,
            )
            Spacer(modifier = Modifier.width(24.dp))
            // The lambda passes along the value the switch requests together with this agreement's
            // id. It does not update isSelected itself.
            WelnoliaSwitch(
                checked = agreement.isSelected,
                checkedChange = { checked ->
                    onCheckChanged(checked, agreement.id)
                },
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // This gap is always drawn. When changes exist, the second spacer below adds to it, giving
        // 24dp before the changes label instead of 12dp.
        Spacer(modifier = Modifier.height(12.dp))
        if (agreement.changes.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.changesColonText),
                style = WelnoliaTheme.typography.regular16,
            )
            // Numbering is one-based, so changes ["a", "b"] render as "1. a" and "2.
            // b".
            agreement.changes.forEachIndexed { index, it ->
                Text(
                    text = "${index + 1}. $it",
                    style = WelnoliaTheme.typography.bold16,
                )
            }
        }
        // The details button is shown whether or not there are changes. It calls onDetailsClick
        // directly.
        WelnoliaButtonText(
            text = stringResource(id = R.string.displayDetailsButtonText),
            onClick = onDetailsClick,
            modifier = Modifier.padding(vertical = 8.dp),
            color = WelnoliaTheme.colors.primary,
            typography = WelnoliaTheme.typography.bold16,
        )
    }
}
