/*
 * Serializable wrapper for one nullable amount, left null when the field is absent from input.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceHistoryConsumedEnergyDto(
    /** Ilość */
    @SerialName("amount")
    val amount: Double? = null,
)
