/*
 * Renders a card with a bold title beside a flashlight control, then street and city stacked on
 * the left and a short label above the identification number on the right. It holds no state. All
 * shown text comes from the four parameters, except the label, which is read from string
 * resources.
 */
package pl.welnolia.mtauron.features.dashboard.counter.enterMeter.components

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
import androidx.compose.ui.zIndex
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.flashlight.WelnoliaFlashlight
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun EnterMeterHeaderItem(
    title : String,
    streetAddress : String,
    city : String,
    idNumber : String
)
{

    // zIndex(1f) draws the card above siblings left at the default zIndex of 0 in the same parent,
    // so anything overlapping it is drawn underneath.
    WelnoliaCard(
        modifier = Modifier.zIndex(1f)
    ) {

        Column(modifier = Modifier.padding(horizontal = 28.dp, vertical = 14.dp)) {
            Row {
                // The weighted title gets the width left after the spacer and flashlight are
                // measured, so the flashlight stays at the right edge whatever the title length.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = WelnoliaTheme.typography.bold18
                )
                Spacer(modifier = Modifier.width(10.dp))
                WelnoliaFlashlight()
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row {
                // Weighting the address column sizes the identification column to its content and
                // gives the address the remaining width.
                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Text(
                        text = streetAddress,
                        style = WelnoliaTheme.typography.regular16
                    )
                    Text(
                        text = city,
                        style = WelnoliaTheme.typography.regular16
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                Column
                {
                    Text(
                        text = stringResource(R.string.IdentificationNumberShortTitle),
                        style = WelnoliaTheme.typography.regular12
                    )
                    Text(
                        text = idNumber,
                        style = WelnoliaTheme.typography.bold14
                    )
                }
            }
        }
    }
}
