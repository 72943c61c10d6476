/*
 * Holds the parts of an address; every field may be null and none is validated.
 */
package pl.welnolia.mtauron.data.database.entities

data class AddressEntity(
    val city: String?,
    val postalCode: String?,
    val street: String?,
    val buildingNumber: String?,
    val flatNumber: String?,
    val isAddressTemporary: Boolean?
)
