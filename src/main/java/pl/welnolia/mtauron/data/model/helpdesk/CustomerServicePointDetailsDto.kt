/*
 * Every property is nullable, including the nested phone entry and the work-hour list, so readers
 * must handle missing values.
 */
package pl.welnolia.mtauron.data.model.helpdesk

data class CustomerServicePointDetailsDto(
    val postalCode: String?,
    val streetAddress: String?,
    val city: String?,
    val adjustedForInvalids: Boolean?,
    val email: String?,
    val customerServicePointPhoneNumber: CustomerServicePointPhoneNumberDto?,
    val name: String?,
    val customerServicePointWorkHours: List<CustomerServicePointWorkHoursDto>?
)
