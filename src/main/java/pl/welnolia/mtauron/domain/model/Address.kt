/*
 * Serializable address with nullable parts and computed properties that format it for display.
 */
package pl.welnolia.mtauron.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val city: String?,
    val postalCode: String?,
    val street: String?,
    val buildingNumber: String?,
    val flatNumber: String?,
    val isAddressTemporary: Boolean?,
) {
    /**
     * Null without a street. Blank numbers are skipped, so street Main, building 5 and flat 2 give
     * Main 5/2.
     */
    val fullStreet: String? get() = street?.let {
        buildString {
            append(it)
            buildingNumber?.takeIf { number -> number.isNotBlank() }?.let { append(" ${buildingNumber}") }
            flatNumber?.takeIf { number -> number.isNotBlank() }?.let { append("/${flatNumber}") }
        }
    }

    /**
     * Null parts become empty strings, so when both are null this is a lone space.
     */
    val fullCity: String get() =
        "${postalCode.orEmpty()} ${city.orEmpty()}"

    val fullAddressTwoLined: String get() =
        "${fullStreet.orEmpty()}\n${fullCity}"
}
