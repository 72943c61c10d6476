/*
 * Holds a country entry whose label falls back from fullName to name, then to an empty string.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress.models

data class Country(
    val fullName: String? = null,
    val itemId: Int?,
    val name: String?,
    val label: String = fullName ?: name ?: "",
)
