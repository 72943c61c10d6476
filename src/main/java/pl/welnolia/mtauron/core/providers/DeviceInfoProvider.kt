/*
 * Exposes the device model and Android SDK level, as a string such as "34".
 */
package pl.welnolia.mtauron.core.providers

import android.os.Build

object DeviceInfoProvider {

    val model: String = Build.MODEL
    val operatingSystemVersion: String = Build.VERSION.SDK_INT.toString()
}
