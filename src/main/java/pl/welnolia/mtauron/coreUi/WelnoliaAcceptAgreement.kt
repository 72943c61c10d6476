/*
 * Renders one agreement as a row with its name and a switch, an optional numbered list of changes,
 * and a details button. The switch reports the new checked state together with the agreement's id,
 * so the caller owns the update. The composable keeps no state of its own and shows
 * model.isSelected as given, so the switch moves only when the caller passes a new model.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonText
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import app.resources.Strings

@Composable
fun WelnoliaAcceptAgreement(
    model: Agreement,
    onCheckChanged: (Boolean, Long) -> Unit,
    onDetailsClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = 20.dp, bottom = 8.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null name shows as an empty label, and weight(1f) gives the label the row's
            // leftover width so the switch stays at the end.
            Text(
                text = model.name ?: "",
                modifier = Modifier.weight(1f),
                style = WelnoliaTheme.typography.regular16(),
            )
            Spacer(Modifier.width(24.dp))

            WelnoliaSwitch(
                checked = model.isSelected,
                onCheckedChange = { checked -> onCheckChanged(checked, model.id) },
            )
            Spacer(Modifier.width(4.dp))
        }
        Spacer(Modifier.height(12.dp))
        if (model.changes.isNotEmpty()) {
            // When there are changes, this spacer adds to the 12.dp one above, giving 24.dp of gap
            // before the changes heading.
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(Strings.agreementChanges),
                style = WelnoliaTheme.typography.regular16(),
            )
            // Numbered from 1.
            model.changes.forEachIndexed { index, change ->
                Text(
                    text = "${index + 1}. $change",
                    style = WelnoliaTheme.typography.bold16(),
                )
            }
        }
        // Shown whether or not there are changes, and a click goes straight to onDetailsClick.
        WelnoliaButtonText(
            modifier = Modifier.padding(vertical = 8.dp),
            text = stringResource(Strings.agreementDetails),
            onClick = onDetailsClick,
            textColor = WelnoliaTheme.colors.primary,
            textStyle = WelnoliaTheme.typography.bold16(),
        )
    }
}
