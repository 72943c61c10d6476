/*
 * Serializable status-bar data with three optional day and period counts; missing fields decode to
 * null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class StatusBarDto(
    val periodLength: Int? = null,
    val daysToSendReading: Int? = null,
    val daysUntilCanSendReading: Int? = null,
)
