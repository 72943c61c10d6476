/*
 * Lays out a header card with a bold title beside a WelnoliaFlashlight, and below it the street
 * address and city on the left with the labelled PPE number on the right. All four texts come
 * straight from the parameters except the PPE label, which is a string resource.
 */
package pl.welnolia.mtauron.features.main.enterMeter.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.flashlight.WelnoliaFlashlight
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import app.resources.Strings

@Composable
fun EnterMeterHeaderItem(
    title: String,
    streetAddress: String,
    city: String,
    ppeNumber: String
) {
    // zIndex 1f makes the card draw above siblings in the same parent that keep the default zIndex
    // of 0.
    WelnoliaCard(
        modifier = Modifier.zIndex(1f)
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 28.dp, vertical = 14.dp)
        ) {
            Row {
                // weight(1f) measures the title last, so it gets only the width left after the
                // 10dp spacer and the flashlight. A long title wraps instead of pushing the
                // flashlight off the card.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = WelnoliaTheme.typography.bold18()
                )

                Spacer(modifier = Modifier.width(10.dp))

                WelnoliaFlashlight()
            }

            Spacer(modifier = Modifier.height(10.dp))

            Row {
                // Weighted like the title, so the address column absorbs the spare width while the
                // PPE column keeps its natural width at the right edge.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = streetAddress,
                        style = WelnoliaTheme.typography.regular16()
                    )
                    Text(
                        text = city,
                        style = WelnoliaTheme.typography.regular16()
                    )
                }

                Spacer(modifier = Modifier.width(10.dp))

                Column {
                    // The localized label sits in small regular text above the bold PPE value.
                    Text(
                        text = stringResource(Strings.ppeNumberLabel),
                        style = WelnoliaTheme.typography.regular12(),
                    )
                    Text(
                        text = ppeNumber,
                        style = WelnoliaTheme.typography.bold14()
                    )
                }
            }
        }
    }
}
