/*
 * days and hours are required; additionalInfo defaults to null, and the mutable infoCounter
 * defaults to zero.
 */
package pl.welnolia.mtauron.data.model.helpdesk

data class CustomerServicePointWorkHoursDto(
    val days: String,
    val hours: String,
    val additionalInfo: String? = null,
    var infoCounter: Int = 0
)
