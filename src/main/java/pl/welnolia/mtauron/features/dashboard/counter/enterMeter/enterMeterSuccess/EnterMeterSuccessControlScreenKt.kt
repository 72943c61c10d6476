/*
 * Draws the screen shown after a control meter reading succeeds: a success animation, the message
 * passed in, and a back button. The system back gesture and the button both go through one close
 * helper. That helper requests an app rating and then pops this screen with a result under the
 * "ENTER_METER_RESULT" key. The navigator, service provider and context are read from composition
 * locals at the top, so the back handler and button lambdas can use them.
 */
package pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterSuccess

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.getActivity
import pl.welnolia.mtauron.core.firebase.WelnoliaServiceProvider
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.features.LocalServiceProvider

@Composable
internal fun EnterMeterSuccessControlContent(message: String) {
    // currentOrThrow fails at composition if no Voyager Navigator is provided, so this content
    // must be hosted inside one.
    val navigator = LocalNavigator.currentOrThrow
    val serviceProvider = LocalServiceProvider.current
    val context = LocalContext.current
    // Without this handler, the system back would do a plain pop, skipping the rating request and
    // the result the previous screen waits for.
    BackHandler {
        onCloseScreen(serviceProvider, context, navigator)
    }

    WelnoliaInnerScaffoldContent(
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))
            WelnoliaLottie(animation = WelnoliaAnimations.COUNTER_SUCCESS)
            Spacer(Modifier.height(62.dp))
            Text(
                text = message,
                textAlign = TextAlign.Center,
                style = WelnoliaTheme.typography.regular16,
            )
            Spacer(Modifier.height(24.dp))
            // The arguments are positional: modifier, label and click handler. The button is fixed
            // at 155×58 dp.
            WelnoliaButtonPrimary(
                Modifier.height(58.dp).width(155.dp),
                stringResource(R.string.backButtonText),
                { onCloseScreen(serviceProvider, context, navigator) },
            )
        }
    }
}

// Asks for an app rating, then goes back with the meter-entry result.
private fun onCloseScreen(serviceProvider: WelnoliaServiceProvider, context: Context, navigator: Navigator) {
    serviceProvider.rateMe(context.getActivity())
    // The payload is Unit, so whoever listens on this key learns only that the entry flow
    // finished. The rating request is always issued before this pop.
    navigator.popWithResult("ENTER_METER_RESULT", Unit)
}
