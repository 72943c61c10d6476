/*
 * Turns the torch of the first camera that reports a flash on or off, and logs an analytics event
 * only when switching it on.
 */
package pl.welnolia.mtauron.core.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import pl.welnolia.mtauron.core.extensions.isFlashAvailable
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider

class FlashlightHelperImpl(
    private val context: Context,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider
) : FlashlightHelper {

    @Throws(CameraAccessException::class)
    override fun setFlashlight(state: Boolean) {
        if (state) {
            welnoliaFirebaseProvider.logEvent("Wybranie_latarki")
        }
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        if (manager.cameraIdList.isEmpty())
            return
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // Only the first camera for which isFlashAvailable returns true is used, and if no
            // camera qualifies nothing happens.
            manager.cameraIdList.firstOrNull { cameraId ->
                isFlashAvailable(manager, cameraId)
            }?.let { cameraId ->
                try {
                    // Errors from setTorchMode, such as a camera already in use, are swallowed, so
                    // the torch stays as it was and nothing is reported.
                    manager.setTorchMode(cameraId, state)
                } catch (ignore: Throwable) {
                    // ignore
                }
            }
        }
    }
}
