/*
 * Shows a tappable torch icon whose Lottie animation follows the device torch state. A tap asks
 * FlashlightHelper to set the opposite of the last known state. The animation changes only when
 * WelnoliaFlashlightApi23Controller reports a torch change back through changeFlashlightAnimation,
 * which stores the state and plays or resets the animation in a coroutine.
 */
package pl.welnolia.mtauron.composeUi.flashlight

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import pl.welnolia.mtauron.composeUi.extensions.noRippleClickable
import pl.welnolia.mtauron.core.helpers.FlashlightHelper
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun WelnoliaFlashlight(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    helper: FlashlightHelper = koinInject()
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(WelnoliaAnimations.FLASHLIGHT.rawRes))
    // Starts false and is corrected by the controller's first report; taps read it to pick the
    // requested state.
    var isOn by remember { mutableStateOf(false) }
    val lottieAnimatable = remember { LottieAnimatable() }
    val coroutineScope = rememberCoroutineScope()

    // Stores the new torch state and plays the animation forward or resets it to the start
    val changeFlashlightAnimation = remember {
        { newState: Boolean ->
            isOn = newState
            // The scope is cancelled when this composable leaves composition, which stops any
            // running animation.
            coroutineScope.launch {
                if (newState) {
                    lottieAnimatable.animate(composition, iteration = 0)
                } else {
                    lottieAnimatable.snapTo(composition = composition, progress = 0f, iteration = 0)
                }
            }
        }
    }

    // Sends both the initial torch state and each later change into the animation logic.
    WelnoliaFlashlightApi23Controller { changeFlashlightAnimation(it) }

    // The tap does not set isOn itself. For example, tapping while off requests true, and isOn
    // becomes true only after the torch callback confirms it.
    Box(
        modifier = modifier.noRippleClickable { helper.setFlashlight(!isOn) },
        contentAlignment = contentAlignment
    ) {
        LottieAnimation(
            progress = { lottieAnimatable.progress },
            composition = composition,
            modifier = Modifier.size(33.dp)
        )
    }
}
