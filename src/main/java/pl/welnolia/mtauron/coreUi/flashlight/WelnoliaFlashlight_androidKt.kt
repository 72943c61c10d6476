/*
 * Shows a tappable flashlight icon whose Lottie animation follows the device torch state. The
 * state is read once when the composable enters composition. After that, a TorchCallback
 * registered on the main-thread Handler keeps it in sync, and the callback is unregistered on
 * disposal. A tap asks the helper for the opposite of the last known state. isFlashlightOn changes
 * only through changeFlashlightAnimation, so the icon moves only once a new state is reported.
 */
package pl.welnolia.mtauron.coreUi.flashlight

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation

import kotlinx.coroutines.launch

import org.koin.compose.koinInject

import pl.welnolia.mtauron.core.extensions.isFlashlightOn
import pl.welnolia.mtauron.core.helpers.FlashlightHelper
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.extensions.noRippleClickable
import pl.welnolia.mtauron.coreUi.rememberWelnoliaLottieComposition

@Composable
fun WelnoliaFlashlight(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    helper: FlashlightHelper = koinInject(),
) {
    val lottieComposition by rememberWelnoliaLottieComposition(WelnoliaAnimations.FLASHLIGHT)

    // Last torch state seen; starts false until the initial read in the LaunchedEffect below.
    var isFlashlightOn by remember { mutableStateOf(false) }
    val lottieAnimatable = remember { LottieAnimatable() }
    val scope = rememberCoroutineScope()
    // Remembered once, so the TorchCallback built from it keeps working; it returns the launched
    // Job to match TorchCallback's (Boolean) -> Job type.
    val changeFlashlightAnimation = remember {
        { isOn: Boolean ->
            isFlashlightOn = isOn
            scope.launch {
                if (isOn) {
                    lottieAnimatable.animate(
                        composition = lottieComposition,
                        iteration = 0,
                    )
                } else {
                    // Turning off jumps straight to progress 0 instead of animating back.
                    lottieAnimatable.snapTo(
                        composition = lottieComposition,
                        progress = 0f,
                        iteration = 0,
                    )
                }
            }
        }
    }

    val context = LocalContext.current
    // Delivers torch callbacks on the main thread, where Compose state is written and scope.launch
    // is called.
    val handler = remember { Handler(Looper.getMainLooper()) }
    val torchCallback = remember { TorchCallback(changeFlashlightAnimation) }

    LaunchedEffect(Unit) {
        // Sets the icon from the current torch state before any callback arrives.
        changeFlashlightAnimation(context.isFlashlightOn())
        val cameraManager =
            context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        cameraManager.registerTorchCallback(torchCallback, handler)
    }

    // Unregisters when the composable leaves composition, when rememberCoroutineScope's scope is
    // also cancelled.
    DisposableEffect(Unit) {
        onDispose {
            val cameraManager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            cameraManager.unregisterTorchCallback(torchCallback)
        }
    }
    Box(
        modifier = modifier.noRippleClickable {
            // Targets the inverse of the last reported state; the icon updates only when the
            // change comes back through the callback.
            helper.setFlashlight(!isFlashlightOn)
        },
        contentAlignment = alignment,
    ) {
        LottieAnimation(
            composition = lottieComposition,
            progress = { lottieAnimatable.progress },
            modifier = Modifier.size(33.dp),
        )
    }
}
