/*
 * Holds one invoice history entry as a serializable record; every field is nullable and defaults
 * to null, so a payload missing any field still decodes.
 */
package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceHistoryItemDto(
    val customerNumber: String? = null,
    val documentNumber: String? = null,
    val documentSignature: String? = null,
    val documentType: String? = null,
    val documentTypeDescription: String? = null,
    val amountGross: Double? = null,
    val documentKind: String? = null,
    @Contextual
    val issueDate: LocalDateTime? = null,
    @Contextual
    val paymentDate: LocalDateTime? = null,
    val reportingUnit: String? = null,
    val canDownload: Boolean? = null,
    val sodId: String? = null,
    val consumedEnergy: List<InvoiceHistoryConsumedEnergyDto>? = null,
    val terminals: List<InvoiceHistoryTerminalDto>? = null,
)
