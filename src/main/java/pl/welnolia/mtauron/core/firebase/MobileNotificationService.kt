/*
 * Identifies which push notification service backs a provider.
 */
package pl.welnolia.mtauron.core.firebase

enum class MobileNotificationService {
    FIREBASE,
    HUAWEI
}
