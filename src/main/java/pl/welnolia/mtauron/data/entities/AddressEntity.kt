/*
 * Holds the parts of a postal address; every field is nullable, so any part may be missing.
 */
package pl.welnolia.mtauron.data.entities

data class AddressEntity(
    val city: String?,
    val postalCode: String?,
    val street: String?,
    val buildingNumber: String?,
    val flatNumber: String?,
    val isAddressTemporary: Boolean?
)
