/*
 * Serializable record of one helpdesk phone entry, with all fields nullable, including the
 * emergency flag.
 */
package pl.welnolia.mtauron.settings.remote

import kotlinx.serialization.Serializable

@Serializable
data class HelpdeskPhoneNumber(
    val title: String?,
    val number: String?,
    val description: String?,
    val detailedDescription: String?,
    val isEmergency: Boolean?,
)
