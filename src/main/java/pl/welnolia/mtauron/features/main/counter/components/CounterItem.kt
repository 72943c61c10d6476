/*
 * Draws one meter as a card with its reading-type label, name and PPE number, street and city, an
 * optional billing-period status section, a send-reading button and an optional animation at the
 * bottom. All content comes from the given Meter. The only local state is the remembered progress
 * fraction. A tap on the button is passed to the caller through onClick. Dividers with 14dp
 * spacers on each side separate the header, the identity block and the action row.
 */
package pl.welnolia.mtauron.features.main.counter.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.WelnoliaMultipleStylesText
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.meterDetails.Meter
import app.resources.PluralResources
import app.resources.StringResources2
import app.resources.Strings

@Composable
fun CounterItem(
    meterDto: Meter,
    showAnimation: Boolean,
    onClick: () -> Unit,
) {
    WelnoliaCard(
        content = {
            Column(modifier = Modifier.padding(16.dp)) {
                // When readingType or its textId is null, stringResource is skipped and the label
                // is an empty string, so the label row still takes its place in the layout.
                Text(
                    text = meterDto.readingType?.textId?.let {
                        stringResource(it)
                    } ?: "",
                    style = WelnoliaTheme.typography.bold12(),
                )
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(14.dp))
                Row {
                    // A null customName falls back to the shared default meter name. weight(1f)
                    // gives this text all width left over by the PPE column, which pushes that
                    // column to the right edge.
                    Text(
                        text = meterDto.customName ?: stringResource(Strings.defaultMeterName),
                        style = WelnoliaTheme.typography.bold18(),
                        modifier = Modifier.weight(1f),
                    )
                    Column {
                        Text(text = stringResource(Strings.ppeNumberLabel), style = WelnoliaTheme.typography.regular12())
                        Text(
                            text = meterDto.customerIdNumbers?.ppeNumber.orEmpty(),
                            style = WelnoliaTheme.typography.bold14(),
                        )
                    }
                }
                Text(
                    text = meterDto.addressData?.fullStreet.orEmpty(),
                    style = WelnoliaTheme.typography.regular16(),
                )
                Text(
                    text = meterDto.addressData?.fullCity.orEmpty(),
                    style = WelnoliaTheme.typography.regular14(),
                )
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(14.dp))
                // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic
                // height, so the status column and the button share one height. The weights 7 and
                // 3 split the width left after the fixed 14dp spacer.
                Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                    Column(modifier = Modifier.weight(7f).height(IntrinsicSize.Min)) {
                        // With no statusBar, the whole status column is empty, spacer included.
                        // With a statusBar but a null periodLength, the progress bar is skipped
                        // while the spacer and day text still show.
                        if (meterDto.statusBar != null) {
                            if (meterDto.statusBar.periodLength != null) {
                                // The fraction is the part of the period already used, recomputed
                                // only when days or periodLength change. For example, days 10 and
                                // periodLength 30 give 1 − 10/30 ≈ 0.67. The division happens in
                                // Float because days is converted first.
                                val percentage = remember(meterDto.statusBar.days, meterDto.statusBar.periodLength) {
                                    1.0f - meterDto.statusBar.days.toFloat() / meterDto.statusBar.periodLength
                                }
                                LinearProgressIndicator(
                                    trackColor = WelnoliaTheme.colors.colorCloudy,
                                    modifier = Modifier
                                        .width(146.dp)
                                        .height(4.dp),
                                    color = WelnoliaTheme.colors.primary,
                                    progress = { percentage },
                                    strokeCap = StrokeCap.Round,
                                )
                            }
                            Spacer(modifier = Modifier.height(14.dp))
                            // The plural days string, formatted with the count, is put into the
                            // reading-type text. The count's digits are passed as the part to
                            // style in bold14, and the rest is set in regular14. For example, days
                            // 5 passes "5" as the bold part.
                            meterDto.statusBar.preReadingTypeText?.let {
                                WelnoliaMultipleStylesText(
                                    wholeText = stringResource(
                                        it,
                                        pluralStringResource(
                                            PluralResources.days,
                                            meterDto.statusBar.days,
                                            meterDto.statusBar.days,
                                        ),
                                    ),
                                    partText = meterDto.statusBar.days.toString(),
                                    partTextStyle = WelnoliaTheme.typography.bold14(),
                                    wholeTextStyle = WelnoliaTheme.typography.regular14(),
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(14.dp))
                    // The button stays disabled while canSendReading is false. Clicks go straight
                    // to the caller's onClick.
                    WelnoliaButtonPrimary(
                        modifier = Modifier
                            .weight(3f)
                            .height(42.dp),
                        text = stringResource(StringResources2.sendReading),
                        onClick = onClick,
                        enabled = meterDto.canSendReading,
                        textStyle = WelnoliaTheme.typography.semiBold16(),
                    )
                }
                // When showAnimation is true, a 94dp tall full-width box with 24dp vertical
                // padding is added below the action row, and the animation is centred in it.
                if (showAnimation) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(vertical = 24.dp)
                            .height(94.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        WelnoliaLottie(
                            animation = WelnoliaAnimations.POLES,
                        )
                    }
                }
            }
        },
    )
}
