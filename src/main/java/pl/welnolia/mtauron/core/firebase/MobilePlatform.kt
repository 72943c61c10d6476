/*
 * Mobile platforms, each carrying a display string value.
 */
package pl.welnolia.mtauron.core.firebase

enum class MobilePlatform(val value: String) {
    ANDROID("Android"),
    HUAWEI("Huawei")
}
