/*
 * Forwards the camera torch state to a Compose callback. It reports the current state once, then
 * registers a TorchCallback that forwards each torch mode change, and unregisters it when the
 * composable leaves composition.
 */
package pl.welnolia.mtauron.composeUi.flashlight

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import pl.welnolia.mtauron.core.extensions.isFlashlightOn

@Composable
fun WelnoliaFlashlightApi23Controller(onFlashLightChange: (isOn: Boolean) -> Unit) {
    val context = LocalContext.current
    // Delivers torch callbacks on the main thread, where the caller updates Compose state.
    val handler = remember { Handler(Looper.getMainLooper()) }

    // Remembered so that the instance registered is the same one unregistered in onDispose.
    val torchCallback = remember {
        object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                super.onTorchModeChanged(cameraId, enabled)
                // cameraId is ignored, so a change on any camera's torch is forwarded.
                onFlashLightChange(enabled)
            }
        }
    }

    // The Unit key runs this once each time the composable enters composition.
    LaunchedEffect(Unit) {
        onFlashLightChange(context.isFlashlightOn())
        (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).registerTorchCallback(
            torchCallback,
            handler
        )
    }
    DisposableEffect(Unit) {
        onDispose {
            (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).unregisterTorchCallback(
                torchCallback
            )
        }
    }
}
