/*
 * Immutable value pairing an email with an action type, a notification action and three nullable
 * target fields.
 */
package pl.welnolia.mtauron.domain.model

import pl.welnolia.mtauron.features.common.inapp.models.ActionType

data class IntentModel(
    val email: String,
    val actionType: ActionType,
    val notificationAction: NotificationAction,
    val issueId: Int?,
    val actionLinkUrl: String?,
    val notificationId: String?
)
