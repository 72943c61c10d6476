@file:JvmName("EnterMeterFailureScreenKt")

package pl.welnolia.mtauron.features.main.enterMeter.enterMeterFailure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.enter_meter_failure_button

@Composable
internal fun EnterMeterFailureContent(enterMeterFailureModel: EnterMeterFailureModel?) {
    // Throws if no Voyager navigator is provided, so this content must be hosted inside a
    // Navigator.
    val navigator = LocalNavigator.currentOrThrow
    WelnoliaInnerScaffoldContent(
        topBarContent = { topBarContent() }
    ) {
        // Scrolling keeps the button reachable when a long message overflows a small screen.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(14.dp))
            WelnoliaLottie(
                Modifier.fillMaxWidth(),
                WelnoliaAnimations.COUNTER_ERROR
            )
            Column(
                modifier = Modifier.fillMaxWidth().padding(14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(24.dp))
                // A null model or null message gives empty text rather than a crash.
                Text(
                    text = enterMeterFailureModel?.message.orEmpty(),
                    textAlign = TextAlign.Center,
                    style = WelnoliaTheme.typography.regular16()
                )
                Spacer(Modifier.height(40.dp))
                WelnoliaButtonPrimary(
                    Modifier.height(58.dp).width(155.dp),
                    stringResource(Res.string.enter_meter_failure_button),
                    remember(navigator) { navigator::pop }
                )
            }
        }
    }
}
