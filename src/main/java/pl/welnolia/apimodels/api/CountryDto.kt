/*
 * Serializable country entry whose name, English name and item id all default to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class CountryDto(
    val name: String? = null,
    val itemId: Long? = null,
    val englishName: String? = null
)
