/*
 * Forwards every torch on/off change reported by the camera service to the animation callback,
 * whichever camera reported it.
 */
package pl.welnolia.mtauron.coreUi.flashlight

import android.hardware.camera2.CameraManager

import kotlinx.coroutines.Job

internal class TorchCallback(
    private val changeFlashlightAnimation: (Boolean) -> Job,
) : CameraManager.TorchCallback() {
    override fun onTorchModeChanged(
        cameraId: String,
        enabled: Boolean,
    ) {
        super.onTorchModeChanged(cameraId, enabled)
        changeFlashlightAnimation(enabled)
    }
}
