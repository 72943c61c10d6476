/*
 * Serializable work-hours entry whose days, hours and extra info are all nullable and default to
 * null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class CustomerServicePointWorkHoursDto(
    val days: String? = null,
    val hours: String? = null,
    val additionalInfo: String? = null
)
