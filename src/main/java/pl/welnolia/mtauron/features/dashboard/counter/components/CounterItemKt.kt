/*
 * Draws one meter as a card from a single Meter value: the reading type, the meter name beside its
 * identification number, the street and city, then a row pairing a reading-period status with a
 * submit-reading button, and optionally an animation. Missing nullable fields fall back to empty
 * text or a default title, so rows stay in place. The only state held is the remembered progress
 * fraction, and the button's click goes straight to the caller's onClick. The annotation names the
 * JVM class CounterItemKt instead of the default taken from the file name.
 */
@file:JvmName("CounterItemKt")

package pl.welnolia.mtauron.features.dashboard.counter.components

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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.WelnoliaMultipleStylesText
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations
import pl.welnolia.mtauron.domain.model.meterDetails.Meter

/**
 * Keeps no state of its own: showPoles only toggles the animation section, and onClick is passed
 * unchanged to the button.
 */
@Composable
fun CounterItem(
    meterDto: Meter,
    showPoles: Boolean,
    onClick: () -> Unit,
) {
    WelnoliaCard {
        Column(Modifier.padding(16.dp)) {
            // readingType is optional and its textId is a resource id; when either is null the
            // header shows an empty string but keeps its line.
            Text(
                text = meterDto.readingType?.textId?.let { stringResource(id = it) }.orEmpty(),
                style = WelnoliaTheme.typography.bold12,
            )

            Spacer(modifier = Modifier.height(14.dp))

            WelnoliaDivider()

            Spacer(modifier = Modifier.height(14.dp))

            Row {
                // weight(1f) gives the name the width left after the identification column takes
                // what its own text needs; a null customName shows the generic contract title.
                Text(
                    text = meterDto.customName ?: stringResource(R.string.ContractTitleText),
                    style = WelnoliaTheme.typography.bold18,
                    modifier = Modifier.weight(1f),
                )

                Column {
                    Text(
                        text = stringResource(id = R.string.IdentificationNumberShortTitle),
                        style = WelnoliaTheme.typography.regular12,
                    )

                    Text(
                        text = meterDto.customerIdNumbers?.fullRecordNumber.orEmpty(),
                        style = WelnoliaTheme.typography.bold14,
                    )
                }
            }

            // Street and city are separate lines, and a null addressData leaves both empty rather
            // than removing them.
            Text(
                text = meterDto.addressData?.fullStreet.orEmpty(),
                style = WelnoliaTheme.typography.regular16,
            )

            Text(
                text = meterDto.addressData?.fullCity.orEmpty(),
                style = WelnoliaTheme.typography.regular14,
            )

            Spacer(modifier = Modifier.height(14.dp))

            WelnoliaDivider()

            Spacer(modifier = Modifier.height(14.dp))

            // IntrinsicSize.Min makes the row only as tall as its tallest child needs, so the
            // status column and the 42dp button share one height.
            Row(
                modifier =
                    Modifier
                        .height(IntrinsicSize.Min),
            ) {
                // The 7:3 weights split the width left after the fixed 14dp spacer between the
                // status column and the button.
                Column(
                    modifier =
                        Modifier
                            .weight(7f)
                            .height(IntrinsicSize.Min),
                ) {
                    // With no statusBar the column stays empty but keeps its weighted width, so
                    // the button does not move.
                    if (meterDto.statusBar != null) {
                        // The bar is drawn only when the period length is known; the days text
                        // below does not depend on it.
                        if (meterDto.statusBar.periodLength != null) {
                            // Share of the period still left. For example, days = 10 and
                            // periodLength = 30 give 1 - 10/30 ≈ 0.67, and days equal to
                            // periodLength gives 0. remember is keyed on days and periodLength, so
                            // the value is recomputed whenever either of them changes.
                            val progress =
                                remember(meterDto.statusBar.days, meterDto.statusBar.periodLength) {
                                    1f - meterDto.statusBar.days.toFloat().div(meterDto.statusBar.periodLength ?: 0)
                                }

                            val trackColor = WelnoliaTheme.colors.colorCloudy
                            LinearProgressIndicator(
                                progress = { progress },
                                modifier =
                                    Modifier
                                        .width(146.dp)
                                        .height(4.dp),
                                color = WelnoliaTheme.colors.primary,
                                trackColor = trackColor,
                                strokeCap = StrokeCap.Round,
                            )
                        }

                        // This spacer is outside the periodLength check, so the gap appears
                        // whenever statusBar exists, even without the bar.
                        Spacer(modifier = Modifier.height(14.dp))

                        if (meterDto.statusBar.preReadingTypeText != null) {
                            // preReadingTypeText is a format resource that receives the plural
                            // word for days, chosen by the day count and also given the count as
                            // its argument; endPart is the day count as text, passed with its own
                            // partStyle.
                            WelnoliaMultipleStylesText(
                                text =
                                    stringResource(
                                        meterDto.statusBar.preReadingTypeText,
                                        pluralStringResource(
                                            id = R.plurals.days,
                                            count = meterDto.statusBar.days,
                                            meterDto.statusBar.days,
                                        ),
                                    ),
                                endPart = meterDto.statusBar.days.toString(),
                                style = WelnoliaTheme.typography.regular14,
                                partStyle = WelnoliaTheme.typography.bold14,
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.width(14.dp))

                // The button is always shown but is enabled only when canSendReading is true;
                // weight(3f) takes its share of the row width.
                WelnoliaButtonPrimary(
                    text = stringResource(id = R.string.setCounterReadingButtonText),
                    isEnabled = meterDto.canSendReading,
                    textStyle = WelnoliaTheme.typography.semiBold16,
                    modifier =
                        Modifier
                            .weight(3f)
                            .height(42.dp),
                    onClick = onClick,
                )
            }

            // showPoles adds a centred area 94dp high, with 24dp above and below, for the POLES
            // animation.
            if (showPoles) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp)
                            .height(94.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    WelnoliaLottie(animation = WelnoliaAnimations.POLES)
                }
            }
        }
    }
}
