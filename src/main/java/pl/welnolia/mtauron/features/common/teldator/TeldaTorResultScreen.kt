/*
 * Shows the outcome of a payment for one TeldaTorAPResultEnum value: a Lottie animation and a
 * message picked by that value, plus a close button. TeldaTorResultScreen is the navigable,
 * analytics-reporting wrapper: it renders TeldaTorResultContent and builds its analytics extras
 * from the same enum. Both the close button and the system back gesture go through onCloseScreen.
 * onCloseScreen may request an in-app review and then pops the navigator with a
 * "BLUE_MEDIA_RESULT" result. A Voyager Navigator must be present in the composition, because the
 * content reads it with currentOrThrow.
 */
package pl.welnolia.mtauron.features.common.teldator

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.common.teldator.models.TeldaTorAPResultEnum
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.blue_media_result_failure
import mtauron.composeapp.generated.resources.blue_media_result_pending
import mtauron.composeapp.generated.resources.blue_media_result_success
import mtauron.composeapp.generated.resources.close

/**
 * Annotated for both Parcelize and kotlinx serialization, so the held model takes part in saving
 * and restoring the screen.
 */
@Parcelize
@Serializable
class TeldaTorResultScreen(private val model: TeldaTorAPResultEnum) : UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        TeldaTorResultContent(model)
    }

    /**
     * This is a getter, not a stored value, so the extras are rebuilt from model on every access.
     */
    override val viewModel: AnalyticsScreenModel
        get() {
            // The screen name stays fixed for every outcome, and the payment status travels only
            // in the extras entry built below.
            val screenName = "Status_płatności_"
            // The when covers every TeldaTorAPResultEnum value, so adding a new one won't compile
            // until it gets a label. SUCCESS and SUCCESS_MANY share one label.
            val extras = persistentListOf(Pair("Status_płatności", when (model) {
                TeldaTorAPResultEnum.SUCCESS -> "Płatność_zakończona_sukcesem"
                TeldaTorAPResultEnum.SUCCESS_MANY -> "Płatność_zakończona_sukcesem"
                TeldaTorAPResultEnum.PENDING -> "Płatność_przetwarzana"
                TeldaTorAPResultEnum.FAILURE -> "Płatność_nieudana"
                TeldaTorAPResultEnum.TRANSACTION_CANCELED -> "Płatność_przerwana"
            }))

            return AnalyticsScreenModel(screenName, extras)
        }

}

@Composable
fun TeldaTorResultContent(
  model: TeldaTorAPResultEnum,
  handler: PlatformEventHandler = koinInject(),
) {
  // currentOrThrow throws when no Navigator is in the composition, so this content cannot be
  // previewed or hosted outside Voyager navigation.
  val navigator = LocalNavigator.currentOrThrow

  // Back is intercepted so that it runs the same close logic as the button. Without it, a plain
  // system pop would skip the review request and the "BLUE_MEDIA_RESULT" result.
  BackHandler { onCloseScreen(model, handler, navigator) }

  WelnoliaScaffold(
    topBar = {},
    containerColor = WelnoliaTheme.colors.colorWhite,
    content = {
      // Column content
      Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Spacer
        Spacer(modifier = Modifier.height(70.dp))
        // Lottie animation
        val animations: WelnoliaAnimations =
          when (model) {
            // This when uses else, unlike the exhaustive analytics mapping. FAILURE,
            // TRANSACTION_CANCELED and any enum value added later all fall to the failure
            // animation.
            TeldaTorAPResultEnum.SUCCESS,
            TeldaTorAPResultEnum.SUCCESS_MANY -> WelnoliaAnimations.SUCCESS_ANIMATION_ASSET

            TeldaTorAPResultEnum.PENDING -> WelnoliaAnimations.PENDING_ANIMATION_ASSET

            else -> WelnoliaAnimations.FAILURE_ANIMATION_ASSET
          }
        WelnoliaLottie(animation = animations)
        // Spacer
        Spacer(modifier = Modifier.height(20.dp))
        // Description container
        Column(
          modifier = Modifier.padding(horizontal = 45.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // The Box adds 45dp of horizontal padding inside the Column's own 45dp, so the
          // description is inset 90dp on each side.
          Box(modifier = Modifier.padding(horizontal = 45.dp)) {
            // Description text
            val description =
              stringResource(
                resource =
                  when (model) {
                    // This mirrors the animation mapping. TRANSACTION_CANCELED shows the failure
                    // text even though analytics labels it as interrupted rather than failed.
                    TeldaTorAPResultEnum.SUCCESS,
                    TeldaTorAPResultEnum.SUCCESS_MANY -> Res.string.blue_media_result_success

                    TeldaTorAPResultEnum.PENDING -> Res.string.blue_media_result_pending

                    else -> Res.string.blue_media_result_failure
                  }
              )
            Text(
              text = description,
              textAlign = TextAlign.Center,
              style = WelnoliaTheme.typography.bold18(),
            )
          }
          // Spacer
          Spacer(modifier = Modifier.height(30.dp))
          // Button text
          val buttonText: String = stringResource(resource = Res.string.close)
          // Primary button with text
          WelnoliaButtonPrimary(
            modifier = Modifier.height(58.dp).width(155.dp),
            text = buttonText,
            onClick = { onCloseScreen(model, handler, navigator) },
          )
        }
      }
    },
  )
}

private fun onCloseScreen(
  model: TeldaTorAPResultEnum,
  handler: PlatformEventHandler,
  navigator: Navigator,
) {
  // Only SUCCESS requests an in-app review; SUCCESS_MANY, although shown as a success, does not.
  if (model == TeldaTorAPResultEnum.SUCCESS) {
    handler.pushEvent(PlatformEvent.OpenInAppReview)
  }

  // The result value is Unit, so the listener registered under "BLUE_MEDIA_RESULT" learns only
  // that the screen closed, not which outcome it showed. The key string must match the one the
  // caller listens on.
  navigator.popWithResult("BLUE_MEDIA_RESULT", Unit)
}
