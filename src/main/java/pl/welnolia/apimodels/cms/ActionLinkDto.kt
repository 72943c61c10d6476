/*
 * Serializable link payload where every field is optional and defaults to null; both enum fields
 * use contextual serializers.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ActionLinkDto (

    @Contextual
    val actionType: ActionType? = null,

    val url: String? = null,

    @Contextual
    val notificationPlace: NotificationPlace? = null,

    val objectId: Int? = null

)
