/*
 * Renders a fixed, centred empty-state card with a primary-tinted icon above a bold title and a
 * regular description, both read from generated string resources. It takes no data and holds no
 * state, so the caller's modifier is the only thing that changes how it looks.
 */
package pl.welnolia.mtauron.features.main.energyAdvisorSelector.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.emptyListDescription
import mtauron.composeapp.generated.resources.emptyListIcon
import mtauron.composeapp.generated.resources.emptyListTitle
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

// Card shown when none of the user's points qualifies for the offer.
@Composable
fun EnergyAdvisorEmptyList(modifier: Modifier = Modifier) {
    // The caller's modifier gets 14dp of padding before it reaches the card, and the Column below
    // adds 32dp more around the content.
    WelnoliaCard(modifier.padding(14.dp)) {
        Column(
            modifier = Modifier.padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative,
            // so the title below carries the meaning.
            Icon(
                painter = painterResource(Res.drawable.emptyListIcon),
                contentDescription = null,
                tint = WelnoliaTheme.colors.primary
            )
            // The larger 12dp gap separates the icon from the text, while the 4dp gap further down
            // keeps title and description together as one block.
            Spacer(modifier = Modifier.height(12.dp))
            // horizontalAlignment only centres each Text as a whole, so textAlign is still needed
            // to centre every line when a long title wraps.
            Text(
                text = stringResource(Res.string.emptyListTitle),
                textAlign = TextAlign.Center,
                style = WelnoliaTheme.typography.bold18()
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(Res.string.emptyListDescription),
                textAlign = TextAlign.Center,
                style = WelnoliaTheme.typography.regular16()
            )
        }
    }
}
