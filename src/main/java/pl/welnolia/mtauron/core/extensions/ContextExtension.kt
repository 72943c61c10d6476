/*
 * Android helpers that read system services and launch other screens from a Context. Most of them
 * build an Intent for startActivity and differ in how they handle a missing handler:
 * openAppOrMarket falls back to the store link, openPhone ignores the error, startUrlInBrowser
 * checks resolution first, and the others let the exception propagate.
 */
package pl.welnolia.mtauron.core.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.autofill.AutofillManager
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import pl.welnolia.mtauron.core.handlers.models.OpenAppModel
import pl.welnolia.mtauron.features.WelnoliaActivity

fun Context.copy(label: String, value: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let {
        it.setPrimaryClip(ClipData.newPlainText(label, value))
    }
}
/**
 * Unwraps ContextWrapper layers until a WelnoliaActivity is found. A context that is neither ends in
 * ClassCastException.
 */
tailrec fun Context.getActivity(): WelnoliaActivity = this as? WelnoliaActivity
    ?: (this as ContextWrapper).baseContext.getActivity()

/**
 * Asks for the permission only on API 33 and later, and only when it is not yet granted. The
 * result reaches the activity's permission callback with request code 0.
 */
fun ComponentActivity.requestNotificationPermission() {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED
    ) {
        return
    } else {
        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 0)
    }
}

/**
 * Returns true only when the device has at least one camera, declares the flash feature and some
 * camera reports FLASH_INFO_AVAILABLE. It reads that capability characteristic.
 */
fun Context.isFlashlightOn(): Boolean {
    val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
    val cameraIds = cameraManager.cameraIdList
    if (cameraIds.isEmpty()) {
        return false
    }

    if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
        val cameraWithFlash = cameraManager.cameraIdList.firstOrNull { isFlashAvailable(cameraManager, it) }

        if (cameraWithFlash == null)
            return false
        else
            return cameraManager.getCameraCharacteristics(cameraWithFlash)
                .get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean
    }

    return false
}

/**
 * startActivity throws ActivityNotFoundException when no app handles the URI. openAppOrMarket
 * relies on this for its fallback.
 */
fun Context.openAppFromUrl(url: String) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(url)
    )
    startActivity(intent)
}

/**
 * With no deeplink, opens the store page for appId. Otherwise it tries the deeplink and falls back
 * to the same store page on any Throwable.
 */
fun Context.openAppOrMarket(model: OpenAppModel) {
    if (model.deeplink == null) {
        openAppFromUrl("market://details?id=${model.appId}")
    } else {
        try {
            openAppFromUrl(model.deeplink.orEmpty())
        } catch (ex: Throwable) {
            openAppFromUrl("market://details?id=${model.appId}")
        }
    }

}

fun Context.openMarket(appId: String) {
    openAppFromUrl("market://details?id=$appId")
}

/**
 * A null manager, or a camera without the characteristic, counts as having no flash.
 */
fun isFlashAvailable(cameraManager: CameraManager?, cameraId: String): Boolean =
    cameraManager?.getCameraCharacteristics(cameraId)
        ?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
        ?: false

fun Context.openPhone(number: String) {
    try {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    } catch (e: Exception) {
    }
}

/**
 * getSystemService may return null for autofill, and in that case nothing happens.
 */
fun Context.cancelAutofill() {
    getSystemService(AutofillManager::class.java)?.cancel()
}

fun Context.startUrlInBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = url.toUri()
    if (intent.resolveActivity(packageManager) != null)
        startActivity(intent)
}


/**
 * The activity class is looked up by name at run time. When it is not in the build, the stack
 * trace is printed and nothing opens.
 */
fun Context.navigateToTestActivity() {
    val testActivityName = "pl.welnolia.mtauron.core.helpers.SwitchEnvironmentActivity"

    try {
        val testActivityClass = Class.forName(testActivityName)
        val intent = Intent(this, testActivityClass)
        this.startActivity(intent)
    } catch (e: ClassNotFoundException) {
        // Handle the case where the activity class is not found
        e.printStackTrace()
    }
}


/**
 * On API 30 and later this opens biometric enrollment limited to strong authenticators. Earlier
 * versions open fingerprint enrollment. A missing handler is not caught.
 */
fun Context.navigateToBiometricSettings() {
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val biometrics = BiometricManager.Authenticators.BIOMETRIC_STRONG
        Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
            putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                biometrics
            )
        }
    } else {
        Intent(Settings.ACTION_FINGERPRINT_ENROLL)
    }
    startActivity(intent)
}
