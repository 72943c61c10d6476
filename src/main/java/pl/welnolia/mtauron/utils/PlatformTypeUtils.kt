package pl.welnolia.mtauron.utils

import com.google.android.gms.common.ConnectionResult
import pl.welnolia.mtauron.data.model.notification.PlatformType

/**
 * The device's services, set at start from Google Play services' availability: without them the
 * app runs on Huawei's.
 */
object PlatformTypeUtils {
    private var platformType = PlatformType.Android

    fun setPlatformType(googlePlayServicesAvailability: Int) {
        platformType = if (googlePlayServicesAvailability == ConnectionResult.SUCCESS) PlatformType.Android else PlatformType.Huawei
    }

    fun isGoogleServicesAvailable() = platformType == PlatformType.Android

    /**
     * Sent as the X-Device header.
     */
    fun getPlatformType() = platformType.name
}
