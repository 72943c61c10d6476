/*
 * Serializable city record with ids and commune, district and province names; all fields default
 * to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class CityDto(
    val name: String? = null,
    val itemId: Long? = null,
    val countryId: Long? = null,
    val communeName: String? = null,
    val districtName: String? = null,
    val provinceName: String? = null
)
