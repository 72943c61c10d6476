/*
 * Renders one card for a meter zone reading: a header with the tariff, zone name and zone icon, an
 * optional block with the last reading value and date, and a numeric pin input for a new reading.
 * Edits from the input are not stored here; they go to onChange with the text first and reading.id
 * second, so the caller owns and updates the reading state that is read back on the next
 * recomposition. The zone's text and drawable must be non-null, or composition throws.
 */
package pl.welnolia.mtauron.features.main.enterMeter.components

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaDividerVertical
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputPin
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.meterDetails.Reading

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.meterInputLabel
import mtauron.composeapp.generated.resources.period
import mtauron.composeapp.generated.resources.readingDataReadingDate
import mtauron.composeapp.generated.resources.readingValueFormat
import mtauron.composeapp.generated.resources.tariffTitle

@Composable
fun EnterMeterItem(
    model: Reading,
    tariff: String,
    onChange: (String, String) -> Unit,
) {
    WelnoliaCard {
        val reading = model
        // A Double in dp, used for the outer padding and for the spacing around the dividers and
        // the input, so changing it moves all of them together.
        val spaceHeight = 14.0

        Column(
            Modifier.padding(spaceHeight.dp),
        ) {
            // IntrinsicSize.Min makes the row as tall as its tallest child, which lets the
            // vertical divider's fillMaxHeight match the text and icon instead of stretching
            // further.
            Row(
                Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.tariffTitle, tariff),
                    style = WelnoliaTheme.typography.bold18(),
                )

                Spacer(modifier = Modifier.width(10.dp))

                WelnoliaDividerVertical(Modifier.fillMaxHeight())

                Spacer(modifier = Modifier.width(10.dp))
                // requireNotNull throws IllegalArgumentException when zone or its text is null;
                // weight(1f) gives the zone name the width left over after the other items, and a
                // long name is cut with an ellipsis on one line.
                Text(
                    text = stringResource(requireNotNull(reading.zone?.text)),
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = WelnoliaTheme.typography.regular16(),
                )

                Spacer(modifier = Modifier.width(10.dp))
                Image(
                    painter = painterResource(requireNotNull(reading.zone?.drawableID)),
                    contentDescription = null,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))

            // The block is skipped only when both value and date are null; if just one of them is
            // present, the missing one is shown as "----".
            if (reading.value == null && reading.date == null) {
                // Nothing to show before the first reading
            } else {
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(18.dp))
                Row {
                    Column {
                        Text(
                            text = stringResource(Res.string.period),
                            style = WelnoliaTheme.typography.regular12(),
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text =
                                if (reading.value == null) {
                                    "----"
                                } else {
                                    // The reading value is converted to an integer and then to
                                    // Long text before it is put into the format string, so it is
                                    // always shown as a whole number.
                                    stringResource(
                                        Res.string.readingValueFormat,
                                        reading.value.toBigInteger().longValue(false).toString(),
                                    )
                                },
                            style = WelnoliaTheme.typography.bold16(),
                        )
                    }
                    Spacer(modifier = Modifier.width(32.dp))
                    Column {
                        Text(
                            text = stringResource(Res.string.readingDataReadingDate),
                            style = WelnoliaTheme.typography.regular12(),
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        // Kept across recompositions and recomputed when the reading date
                        // changes.
                        val dateText = remember(reading.date) { reading.date?.toDateFormat() ?: "----" }
                        Text(
                            text = dateText,
                            style = WelnoliaTheme.typography.bold16(),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(spaceHeight.dp))
            }
            WelnoliaDivider()
            Spacer(modifier = Modifier.height(spaceHeight.dp))
            // Keyed on onChange and reading, so the same lambda instance is passed to the input
            // across recompositions, while a new reading or callback rebuilds it and the id it
            // sends is never stale.
            val onValueChange =
                remember(onChange, reading) {
                    { value: String ->
                        onChange(value, reading.id)
                    }
                }
            // Fills an empty input with zeros of the given length
            val onFocusLost =
                remember(reading, onChange) {
                    { length: Int ->
                        if (reading.meterInput.value.isEmpty()) {
                            // With length 6 and an empty input, this sends "000000" for this
                            // reading's id; a partly filled input such as "12" is left as it is.
                            onChange("0".repeat(length), reading.id)
                        }
                    }
                }
            // The input shows reading.meterInput, the same state that onFocusLost checks for
            // emptiness; it has six entries, accepts digits only and shows "0" as its placeholder.
            WelnoliaInputPin(
                inputFieldState = reading.meterInput,
                amountOfEntries = 6,
                onValueChange = onValueChange,
                label = stringResource(Res.string.meterInputLabel),
                placeholder = "0",
                onFocusLost = onFocusLost,
                numbersOnly = true,
            )
            // Trailing space of the same height as the padding, so the input does not touch the
            // card's bottom edge.
            Spacer(modifier = Modifier.height(spaceHeight.dp))
        }
    }
}
