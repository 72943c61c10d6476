/*
 * Shows the confirmation screen after a meter reading was submitted, filled from a
 * UsageReadingUpdateResponse. EnterMeterSuccessContent lays out a success animation and a
 * scrollable list below it. The list holds the amount to pay, the customer record number, one
 * ReadingInfoRow block per reading, the current date and an invoice note. Pressing back is the way
 * out: it calls serviceProvider.rateMe with the hosting activity, then pops the navigator with a
 * result so the screen underneath can react. The response is only read here.
 */
package pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterSuccess

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import java.time.LocalDateTime
import painters.drawablePainter
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.WelnoliaDividerVertical
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.activity
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.domain.model.meterDetails.ReadingModel
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse
import pl.welnolia.mtauron.features.LocalServiceProvider
import translations.tryTranslate

@Composable
internal fun EnterMeterSuccessContent(
    usageReading: UsageReadingUpdateResponse
) {
    // currentOrThrow throws when no Voyager Navigator encloses this composable, so this screen
    // must be hosted inside one.
    val dashboardNavigator: Navigator = LocalNavigator.currentOrThrow
    val serviceProvider = LocalServiceProvider.current
    val context = LocalContext.current
    // The date is taken once, on first composition, and is kept through recreation by saved state.
    // It therefore stays fixed across recompositions and rotation. It is the device clock at
    // display time, not a value from the response.
    val date = rememberSaveable {
        val current = LocalDateTime.now()
        current.toDateFormat()
    }

    // On back: show the rating prompt, then return to the previous screen with a result
    BackHandler {
        // rateMe runs before the pop, while this screen and its activity are still current.
        serviceProvider.rateMe(context.activity)
        // The key string must match the one the previous screen listens for. The Unit payload
        // means only the fact that the reading was entered is passed back.
        dashboardNavigator.popWithResult("ENTER_METER_RESULT", Unit)
    }

    WelnoliaInnerScaffoldContent(
        backgroundColor = WelnoliaTheme.colors.colorWhite
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = 24.dp)
        ) {
            WelnoliaLottie(
                modifier = Modifier.fillMaxWidth(),
                animationsUrl = WelnoliaAnimations.COUNTER_SUCCESS,
                contentScale = ContentScale.Fit
            )
            // Only this inner column scrolls, so the animation above stays in place while long
            // reading lists move.
            Column(
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(14.dp))
                Text(
                    text = R.string.successMandatoryReadingBoldText.tryTranslate(),
                    textAlign = TextAlign.Center,
                    style = WelnoliaTheme.typography.bold20
                )
                Spacer(Modifier.height(20.dp))
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(20.dp))
                Row {
                    Text(
                        text = R.string.toPayText.tryTranslate(),
                        style = WelnoliaTheme.typography.regular16
                    )
                    // A weighted spacer takes all leftover width, which pushes the amount to the
                    // right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // The amount is formatted once for this call site. A null amountToPay shows as
                    // a blank instead of a placeholder.
                    val payToText = remember {
                        usageReading.amountToPay?.toPlnValue() ?: ""
                    }

                    Text(
                        text = payToText, color = WelnoliaTheme.colors.primary,
                        style = WelnoliaTheme.typography.bold16
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                WelnoliaDivider()

                Spacer(modifier = Modifier.height(20.dp))
                Row {
                    Text(
                        text = R.string.IdentificationNumberShortTitle.tryTranslate(),
                        style = WelnoliaTheme.typography.regular16
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // A missing fullRecordNumber leaves the value side of the row blank.
                    Text(
                        text = usageReading.customerIdNumbers.fullRecordNumber ?: "",
                        style = WelnoliaTheme.typography.bold16
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                WelnoliaDivider()

                // Each reading gets its own block followed by a divider, and every block shows the
                // same response-level tariff. With two readings, two blocks appear, both carrying
                // that tariff label. An empty list goes straight from the ID divider to the date
                // row.
                usageReading.reading.forEach { reading ->
                    val tariff = usageReading.tariff ?: ""
                    ReadingInfoRow(
                        tariff,
                        reading,
                    )
                    WelnoliaDivider()
                }


                Spacer(modifier = Modifier.height(20.dp))
                Row {
                    Text(
                        text = R.string.readingDateText.tryTranslate(),
                        style = WelnoliaTheme.typography.regular16
                    )
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )
                    Text(
                        text = date,
                        style = WelnoliaTheme.typography.bold16
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(20.dp))
                Row {

                    // The icon is decorative, so it has no content description and the text beside
                    // it carries the meaning.
                    Image(
                        painter = drawablePainter(R.drawable.icon_alert),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = R.string.invoiceCreationInfoText.tryTranslate())
                }
            }
        }

    }

}

/**
 * Draws one reading: a header with the tariff and reading name split by a vertical divider, then a
 * row with the counter state.
 */
@Composable
private fun ReadingInfoRow(
    tariff: String,
    reading: ReadingModel,
) {
    Column(
        modifier = Modifier
            .padding(vertical = 20.dp)
    ) {
        // IntrinsicSize.Min sets the row height to that of its tallest text, so the vertical
        // divider fills exactly that height instead of growing unbounded.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
        ) {
            Text(
                text = tariff,
                style = WelnoliaTheme.typography.bold14
            )
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            WelnoliaDividerVertical()
            Spacer(
                modifier = Modifier.width(8.dp)
            )

            // The reading's name goes through tryTranslate, the same lookup used for the resource
            // ids on this screen.
            Text(
                text = reading.name.tryTranslate(),
                style = WelnoliaTheme.typography.regular14
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        Row {
            Text(
                text = R.string.counterStateText.tryTranslate(),
                style = WelnoliaTheme.typography.regular16
            )
            Spacer(modifier = Modifier.weight(1f))
            // toInt drops any fractional part, so a value of 1234.7 is shown as 1234. A null value
            // shows as a blank.
            Text(
                text = reading.value?.toInt()?.toString() ?: "",
                style = WelnoliaTheme.typography.bold16
            )
        }
    }
}
