/*
 * Every property, including id and both coordinates, is nullable and needs null checks.
 */
package pl.welnolia.mtauron.data.model.helpdesk

data class CustomerServicePointDto(
    val id: Long?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
    val postalCode: String?,
    val city: String?,
    val streetAddress: String?
)
