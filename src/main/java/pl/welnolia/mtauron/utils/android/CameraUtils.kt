package pl.welnolia.mtauron.utils.android

import android.hardware.Camera

// A list holding only "off" means the camera has no usable flash mode.
private fun checkIfFlashAvailable(supportFlashList: MutableList<String>?): Boolean {
    return (!supportFlashList.isNullOrEmpty() && !(supportFlashList.size == 1 && supportFlashList[0] == "off"))
}

/**
 * Null camera parameters or a null list of modes count as having no flash.
 */
fun Camera.checkIsFlashlightAvailable(): Boolean = checkIfFlashAvailable(
    this.parameters?.supportedFlashModes
)
