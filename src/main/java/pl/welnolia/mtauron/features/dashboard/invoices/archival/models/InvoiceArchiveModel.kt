/*
 * Describes one archived invoice; @Stable tells Compose its reads are stable, and every field
 * except id and documentKind may be null.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.models

import androidx.compose.runtime.Stable

import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.UUID

import pl.welnolia.mtauron.domain.model.DocumentType

@Stable
data class InvoiceArchiveModel(
	val id: String = UUID.randomUUID().toString(),
	val customerNumber: String?,
	val paymentValue: BigDecimal?,
	val usage: Double?,
	val dateOfPayment: LocalDateTime?,
	val dateOfIssue: LocalDateTime?,
	val canDownload: Boolean?,
	val documentNumber: String?,
	val documentNumberDescription: String?,
	val documentKind: DocumentType,
	val documentTypeValue: String?,
	val documentTypeDescription: String?
)
