package pl.welnolia.mtauron.features.energyAdvisorSelector.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

// Card shown when none of the user's points qualifies for the offer.
@Composable
fun EnergyAdvisorEmptyList(modifier: Modifier = Modifier) {
    // The caller's modifier gets 14dp of spacing outside the card, while the column's 32dp pads
    // the content inside it.
    WelnoliaCard(modifier.padding(14.dp)) {
        Column(
            modifier = Modifier.padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description makes screen readers skip the icon, so the two texts
            // below carry the message.
            Icon(
                painter = painterResource(R.drawable.icon_no_energy_advisor),
                contentDescription = null,
                tint = WelnoliaTheme.colors.primary
            )
            // 12dp separates the icon from the title, while the 4dp below keeps the title and
            // explanation together as one block.
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.no_suitable_points),
                textAlign = TextAlign.Center,
                style = WelnoliaTheme.typography.bold18
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.your_points_does_not_meet_the_offer),
                textAlign = TextAlign.Center,
                style = WelnoliaTheme.typography.regular16
            )
        }
    }
}
