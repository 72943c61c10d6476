/*
 * Device-registration body whose fields all default to null, so omitted keys still decode; the
 * platform and notification-service fields need contextual serializers registered in the Json
 * module.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class RegisterDeviceRequest(
    val deviceId: String? = null,
    val messagingServiceToken: String? = null,
    @Contextual
    val mobilePlatform: MobilePlatform? = null,
    @Contextual
    val notificationService: MobileNotificationService? = null,
)
