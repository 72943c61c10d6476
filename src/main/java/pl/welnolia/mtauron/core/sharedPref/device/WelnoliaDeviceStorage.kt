/*
 * Declares read-write device-level values, an onboarding-shown flag and a device id.
 */
package pl.welnolia.mtauron.core.sharedPref.device

interface WelnoliaDeviceStorage {
    var isOnboardingShown: Boolean
    var deviceId: String
}
