/*
 * Reports whether a camera has a flash by reading FLASH_INFO_AVAILABLE; a null manager or a
 * missing value gives false, while CameraAccessException propagates to the caller.
 */
package pl.welnolia.mtauron.utils.android

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

@Throws(CameraAccessException::class)
fun CameraManager?.isFlashAvailable(cameraId: String): Boolean {
    return this?.getCameraCharacteristics(cameraId)?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
}
