/*
 * Immutable value pairing a phone number with customer identifiers, both nullable.
 */
package pl.welnolia.mtauron.data.model.contract

data class PhoneNumberChangeRequest (
    val phoneNumber: String?,
    val customerIDNumbers: CustomerIDNumbers?
)
