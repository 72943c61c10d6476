/*
 * Three nullable strings: a phone number, its openHours text and extra info.
 */
package pl.welnolia.mtauron.data.model.helpdesk

data class CustomerServicePointPhoneNumberDto(
    val phoneNumber: String?,
    val openHours: String?,
    val info: String?
)
