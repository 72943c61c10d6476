/*
 * Holds a push notification's details as a serializable transfer object whose properties are all
 * nullable and default to null, so a payload missing any field still decodes.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Properties marked Contextual take their serializer from the format's SerializersModule at
 * runtime.
 */
@Serializable
data class PushNotificationDetailsDto(
    val id: Int? = null,
    val title: String? = null,
    val body: String? = null,
    val internalName: String? = null,
    val imageLink: String? = null,
    val mainActionLink: ActionLinkDto? = null,
    val style: @Contextual PushStyle? = null,
    val kind: @Contextual NotificationKind? = null,
    val notificationStatus: @Contextual NotificationStatus? = null,
    val inTesting: Boolean? = null,
    val recipients: Int? = null,
    val sent: Int? = null,
    val campaignId: @Contextual String? = null,
    val sendingData: PushSendingDataDto? = null,
)
