/*
 * Draws the body of the control-reading success screen: a success animation, the caller's message
 * and a back button, centered on a white scaffold. The button and the system back gesture both go
 * through onCloseScreen. That function pushes an in-app review request and then pops the navigator
 * with a Unit result under the key ENTER_METER_RESULT.
 */
@file:JvmName("EnterMeterSuccessControlScreenKt")

package pl.welnolia.mtauron.features.main.enterMeter.enterMeterSuccess

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import app.resources.Strings

/**
 * platformEventHandler is resolved from Koin unless the caller passes one in explicitly.
 */
@Composable
fun EnterMeterSuccessControlContent(
    message:String,
    platformEventHandler: PlatformEventHandler = koinInject(),
) {
    // Throws if no Voyager Navigator is provided in the composition, so this content must be
    // composed inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow

    // Asks for an in-app review and returns the meter entry result to the previous screen
    fun onCloseScreen() {
        platformEventHandler.pushEvent(PlatformEvent.OpenInAppReview)
        // EnterMeterSuccessScreen pops with the same key, so the previous screen gets the same
        // signal whichever success screen closes.
        navigator.popWithResult("ENTER_METER_RESULT", Unit)
    }

    // Routes the system back action through onCloseScreen, so leaving by gesture still pushes the
    // review request and delivers the result.
    BackHandler(onBack = {
        onCloseScreen()
    })



    WelnoliaInnerScaffoldContent(containerColor = WelnoliaTheme.colors.colorWhite, content = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 24.0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier
                .height(24.0.dp))

            WelnoliaLottie(
                animation = WelnoliaAnimations.COUNTER_SUCCESS
            )

            Spacer(modifier = Modifier
                .height(62.0.dp))

            // Shows the message exactly as the screen received it, with no resource lookup or
            // formatting.
            Text(
                text = message,
                textAlign = TextAlign.Center,
                style = WelnoliaTheme.typography.regular16(),
            )
            Spacer(modifier = Modifier
                .height(24.0.dp))
            WelnoliaButtonPrimary(
                modifier = Modifier
                    .height(58.0.dp)
                    .width(155.0.dp),
                text = stringResource(Strings.backButtonText),
                onClick = { onCloseScreen() })

        }
    })
}
