/*
 * Shows the result of a meter reading submission built from a UsageReadingUpdateResponse.
 * EnterMeterSuccessScreen keeps the response and passes it to EnterMeterSuccessContent. That
 * function lays out a success animation above a scrolling list of label and value rows: the
 * amount, the supply point, one ReadingInfoRow block per reading, the date and an information
 * note. System back pushes an in-app review request and pops the navigator with a Unit result
 * under ENTER_METER_RESULT, the same key the control-reading success screen uses.
 */
package pl.welnolia.mtauron.features.main.enterMeter.enterMeterSuccess

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaDividerVertical
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.meterDetails.ReadingModel
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.iconDescriptionApplication
import mtauron.composeapp.generated.resources.labelCounterState
import mtauron.composeapp.generated.resources.labelCustomer
import mtauron.composeapp.generated.resources.labelDate
import mtauron.composeapp.generated.resources.labelDescriptionApplication
import mtauron.composeapp.generated.resources.labelPointOfSupply
import mtauron.composeapp.generated.resources.enterMeterSuccessTitle

/**
 * Parcelize and Serializable let the screen be saved and restored together with its response, so
 * UsageReadingUpdateResponse has to support both.
 */
@Parcelize
@Serializable
class EnterMeterSuccessScreen(
    private val usageReading: UsageReadingUpdateResponse,
) : UniqueScreen(), ScreenAnalytics {

    /**
     * Like the control screen, this getter builds a new model on every read, but it uses its own
     * analytics name.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Sukces_podania_rozliczeniowego_odczytu_licznika")

    @Composable
    override fun Content() {
        EnterMeterSuccessContent(response = usageReading)
    }
}

/**
 * Lays out the details for one response; platformEventHandler comes from Koin unless the caller
 * supplies one.
 */
@Composable
private fun EnterMeterSuccessContent(
  response: UsageReadingUpdateResponse,
  platformEventHandler: PlatformEventHandler = koinInject(),
) {
  val navigator = LocalNavigator.currentOrThrow
  // rememberSaveable keeps the time formatted at first composition and restores it after
  // recreation. The date row therefore shows when the screen first appeared, not when it was last
  // redrawn.
  val formattedLocalDateTime = rememberSaveable {
    LocalDateTime.now().toDateFormat()
  }

  // Back asks for an in-app review and closes the screen with a result
  val onReviewAndPop = {
    platformEventHandler.pushEvent(PlatformEvent.OpenInAppReview)
    navigator.popWithResult("ENTER_METER_RESULT", Unit)
  }

  // This is the only exit wired here; there is no close button, so the review request and result
  // are sent only through system back.
  BackHandler(
    onBack = onReviewAndPop,
  )

  WelnoliaInnerScaffoldContent(
    containerColor = WelnoliaTheme.colors.colorWhite,
  ) {
    // This outer column does not scroll, so the animation stays at the top while only the inner
    // column below it scrolls.
    Column(
      modifier = Modifier.padding(bottom = 24.dp),
    ) {
      WelnoliaLottie(
        modifier = Modifier.fillMaxWidth(),
        animation = WelnoliaAnimations.COUNTER_SUCCESS,
        contentScale = ContentScale.Fit,
      )

      Column(
        modifier = Modifier
          .padding(horizontal = 28.dp)
          .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Spacer(modifier = Modifier.height(14.dp))

        Text(
          text = stringResource(Res.string.enterMeterSuccessTitle),
          style = WelnoliaTheme.typography.bold20(),
          textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(20.dp))

        WelnoliaDivider()

        Spacer(modifier = Modifier.height(20.dp))

        Row {
          Text(
            text = stringResource(Res.string.labelCustomer),
            style = WelnoliaTheme.typography.regular16(),
          )

          // Takes the leftover width in the row, pushing the value text to the right edge opposite
          // its label; the other rows use the same pattern.
          Spacer(modifier = Modifier.weight(1f))

          // remember has no keys, so the amount is formatted on first composition and reused on
          // recomposition. A null amountToPay gives an empty string.
          val totalPricePlnText = remember {
            (response.amountToPay?.toPlnValue()).orEmpty()
          }

          Text(
            text = totalPricePlnText,
            style = WelnoliaTheme.typography.bold16(),
            color = WelnoliaTheme.colors.primary,
          )
        }

        Spacer(modifier = Modifier.height(20.dp))

        WelnoliaDivider()

        Spacer(modifier = Modifier.height(20.dp))

        Row {
          Text(
            text = stringResource(Res.string.labelPointOfSupply),
            style = WelnoliaTheme.typography.regular16(),
          )

          Spacer(modifier = Modifier.weight(1f))

          // A null ppeNumber is shown as empty text.
          Text(
            text = response.customerIdNumbers.ppeNumber.orEmpty(),
            style = WelnoliaTheme.typography.bold16(),
          )
        }

        Spacer(modifier = Modifier.height(20.dp))

        WelnoliaDivider()

        // Each reading gets its own block followed by a divider, and every block uses the same
        // response-level tariff, with a null tariff shown as empty. An empty reading list skips
        // straight to the date row.
        response.reading.forEach { reading ->
          ReadingInfoRow(
            tariff = response.tariff.orEmpty(),
            readingModel = reading,
          )

          WelnoliaDivider()
        }

        Spacer(modifier = Modifier.height(20.dp))

        Row {
          Text(
            text = stringResource(Res.string.labelDate),
            style = WelnoliaTheme.typography.regular16(),
          )

          Spacer(modifier = Modifier.weight(1f))

          Text(
            text = formattedLocalDateTime,
            style = WelnoliaTheme.typography.bold16(),
          )
        }

        Spacer(modifier = Modifier.height(20.dp))

        WelnoliaDivider()

        Spacer(modifier = Modifier.height(20.dp))

        // The icon has a null content description, so only the text beside it carries the note's
        // meaning for accessibility services.
        Row {
          Image(
            painter = painterResource(Res.drawable.iconDescriptionApplication),
            contentDescription = null,
          )

          Spacer(modifier = Modifier.width(8.dp))

          Text(
            text = stringResource(Res.string.labelDescriptionApplication),
          )
        }
      }
    }
  }
}

/**
 * Renders one reading: a header with the tariff and the reading type's name separated by a
 * vertical divider, then the meter state row.
 */
@Composable
private fun ReadingInfoRow(
  tariff: String,
  readingModel: ReadingModel,
) {
  Column(
    modifier = Modifier.padding(vertical = 20.dp),
  ) {
    // IntrinsicSize.Min bounds the row height by its children's minimum intrinsic heights, so the
    // vertical divider is sized against the text height.
    Row(
      modifier = Modifier.height(IntrinsicSize.Min),
    ) {
      Text(
        text = tariff,
        style = WelnoliaTheme.typography.bold14(),
      )

      Spacer(modifier = Modifier.width(8.dp))

      WelnoliaDividerVertical()

      Spacer(modifier = Modifier.width(8.dp))

      Text(
        text = readingModel.type.getName(),
        style = WelnoliaTheme.typography.regular14(),
      )
    }

    Spacer(modifier = Modifier.height(20.dp))

    Row {
      Text(
        text = stringResource(Res.string.labelCounterState),
        style = WelnoliaTheme.typography.regular16(),
      )

      Spacer(modifier = Modifier.weight(1f))

      // The value is converted to an integer before display, so no decimal part is shown; a null
      // value leads to an empty string.
      val readingValue = readingModel.value?.toInt()?.toString().orEmpty()

      Text(
        text = readingValue,
        style = WelnoliaTheme.typography.bold16(),
      )
    }
  }
}
