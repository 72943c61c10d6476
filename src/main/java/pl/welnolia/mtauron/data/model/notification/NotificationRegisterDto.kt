/*
 * Groups a messaging token, device id, platform and messaging service; each may be null.
 */
package pl.welnolia.mtauron.data.model.notification

data class NotificationRegisterDto(
    val messagingServiceToken: String?,
    val deviceId: String?,
    val mobilePlatform: PlatformType?,
    val notificationService: NotificationService?
)
