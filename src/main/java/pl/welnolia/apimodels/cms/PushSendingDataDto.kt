/*
 * Serializable push-sending filter whose group ids, contextually serialized platforms and sending
 * date range are all optional and default to null.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PushSendingDataDto(
    val groupIds: List<Int>? = null,
    val platforms: List<@Contextual NotificationPlatform>? = null,
    val sendingDate: DateRange? = null
)
