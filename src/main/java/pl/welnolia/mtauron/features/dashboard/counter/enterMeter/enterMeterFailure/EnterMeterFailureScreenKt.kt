/*
 * Lays out the meter-reading failure view. At the top is an app bar titled with the counter list
 * string. Below it, a scrolling column holds an error animation, the failure message and one
 * button that pops the current screen. Only the model's message is shown, and its code is not read
 * here. The composable needs a Voyager Navigator in the composition.
 */
@file:JvmName("EnterMeterFailureScreenKt")

package pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterFailure

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.extensions.None
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
internal fun EnterMeterFailureContent(enterMeterFailureModel: EnterMeterFailureModel?) {
    // currentOrThrow throws if no Navigator is provided above this composable, so it must be shown
    // inside a Voyager Navigator.
    val navigator = LocalNavigator.currentOrThrow
    WelnoliaInnerScaffoldContent(
        topBarSlot = {
            WelnoliaAppBar(
                stringResource(R.string.counterListTitle),
                windowInsets = WindowInsets.None
            )
        }
    ) {
        // The vertical scroll keeps the button reachable when the animation and a long message are
        // taller than the screen.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(14.dp))

            WelnoliaLottie(
                modifier = Modifier.fillMaxWidth(),
                animations = WelnoliaAnimations.COUNTER_ERROR)

            Column(
                modifier = Modifier.fillMaxWidth().padding(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(24.dp))
                // A null model and a null message both fall back to an empty string, which leaves
                // a blank text line between the spacers.
                Text(
                    text = enterMeterFailureModel?.message ?: "",
                    style = WelnoliaTheme.typography.regular16,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(40.dp))
                // The click handler is a reference bound to this navigator, so pressing the button
                // removes this screen from the stack and returns to the one below it.
                WelnoliaButtonPrimary(
                    modifier = Modifier.height(58.dp).width(width = 155.dp),
                    text = stringResource(R.string.tryAgainInfoText),
                    onClick = navigator::pop
                )
            }
        }
    }
}
