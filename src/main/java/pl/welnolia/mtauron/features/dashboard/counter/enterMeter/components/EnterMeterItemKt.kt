/*
 * Draws a card for one meter zone in which the user types a new reading. A header row shows the
 * tariff, the zone name and the zone icon. A last-reading block with the previous value and date
 * follows only when the reading has at least one of them, and the input field comes last. Text
 * typed in the field goes out through onChange together with the reading's id. The field shows
 * model.meterInput and this function keeps no copy of its own, so edits reach the screen only as
 * the caller updates the model.
 */
package pl.welnolia.mtauron.features.dashboard.counter.enterMeter.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.WelnoliaDividerVertical
import pl.welnolia.mtauron.composeUi.inputField.WelnoliaInputCounter
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.domain.model.meterDetails.Reading

@Composable
fun EnterMeterItem(
    model: Reading,
    tariff: String,
    onChange: (String, String?) -> Unit,
) {
    // Captured here because the remembered lambda further down is not composable and cannot call
    // stringResource, so it formats through the Context instead.
    val context = LocalContext.current
    WelnoliaCard {
        Column(modifier = Modifier.padding(14.dp)) {
            // IntrinsicSize.Min gives the row the height of its tallest child, which lets the
            // vertical divider fill that height instead of stretching to all the space it is
            // offered.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.tariffTitleValue, tariff),
                    style = WelnoliaTheme.typography.bold18,
                )
                Spacer(modifier = Modifier.width(10.dp))
                WelnoliaDividerVertical(Modifier.fillMaxHeight())
                Spacer(modifier = Modifier.width(10.dp))
                // requireNotNull throws IllegalArgumentException when zone or its text is null, so
                // every reading passed in must have a zone with a text, and the Image below also
                // needs a drawable. Weight 1 gives the name whatever width the tariff, spacers and
                // icon leave over, cut to one line with an ellipsis.
                Text(
                    text = stringResource(requireNotNull(model.zone?.text)),
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = WelnoliaTheme.typography.regular16,
                )
                Spacer(modifier = Modifier.width(10.dp))
                Image(
                    painter = painterResource(id = requireNotNull(model.zone?.drawableID)),
                    contentDescription = null,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Either field alone is enough to show the block, and the missing one appears as
            // "----". For example, a null value with a set date shows "----" beside the formatted
            // date.
            if (model.value != null || model.date != null) {
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(18.dp))
                Row {
                    Column {
                        Text(
                            text = stringResource(R.string.lastReadingValueColonText),
                            style = WelnoliaTheme.typography.regular12,
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        // Kept across recompositions and recomputed when the reading value
                        // changes. The value is made a whole number before formatting.
                        val value = remember(model.value) {
                            model.value?.let { context.getString(R.string.amountOfMeterTextNew, it.toInt().toString()) } ?: "----"
                        }
                        Text(
                            text = value,
                            style = WelnoliaTheme.typography.bold16,
                        )
                    }
                    Spacer(modifier = Modifier.width(32.dp))
                    Column {
                        Text(
                            text = stringResource(R.string.dateColonText),
                            style = WelnoliaTheme.typography.regular12,
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        // Formatting reruns only when the date changes, not on every
                        // recomposition.
                        val date = remember(model.date) { model.date?.toDateFormat() ?: "----" }
                        Text(
                            text = date,
                            style = WelnoliaTheme.typography.bold16,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(14.dp))
            }
            // This divider is always drawn, so a card without a previous reading goes straight
            // from the header to the input.
            WelnoliaDivider()
            Spacer(modifier = Modifier.height(14.dp))
            // Each change passes the new text along with this reading's id, which may be null.
            WelnoliaInputCounter(
                stringResource(id = R.string.giveCounterReadingInboxTitle),
                model.meterInput,
                { value -> onChange(value, model.id) },
            )
            Spacer(modifier = Modifier.height(14.dp))
        }
    }
}
