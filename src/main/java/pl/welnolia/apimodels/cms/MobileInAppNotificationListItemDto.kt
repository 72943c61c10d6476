/*
 * Describes one in-app notification list entry; every field is nullable and defaults to null, so
 * keys absent from the payload decode as null.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MobileInAppNotificationListItemDto (
    val id: Int? = null,

    val title: String? = null,

    val body: String? = null,

    val textColor: String? = null,

    val backgroundColor: String? = null,

    val imageLink: String? = null,

    val mainActionButtonText: String? = null,

    @Contextual val mainActionButtonStyle: ButtonStyle? = null,

    val mainActionLink: ActionLinkDto? = null,

    @Contextual val style: InAppStyle? = null

)
