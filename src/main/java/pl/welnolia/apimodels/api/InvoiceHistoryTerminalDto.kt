/*
 * Serializable terminal record holding an optional address and number, both strings that default
 * to null when absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceHistoryTerminalDto(
    @SerialName("address")
    val address: String? = null,

    @SerialName("number")
    val number: String? = null,
)
