/*
 * Holds one helpdesk phone entry as plain data; every field, the emergency flag included, is
 * nullable, so readers must handle absent values.
 */
package pl.welnolia.mtauron.domain.model

data class HelpdeskPhoneNumber(
    val title: String?,
    val number: String?,
    val description: String?,
    val detailedDescription: String?,
    val isEmergency: Boolean?,
)
