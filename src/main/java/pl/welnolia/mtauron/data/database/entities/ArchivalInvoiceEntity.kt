/*
 * Immutable record of one archival billing document, holding its amount, usage, dates and kind.
 */
package pl.welnolia.mtauron.data.database.entities

import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.UUID

/**
 * Without an explicit id, each instance gets a fresh random UUID, so otherwise equal records still
 * differ.
 */
data class ArchivalInvoiceEntity(
    val id: String = UUID.randomUUID().toString(),
    val customerNumber: String?,
    val paymentValue: BigDecimal?,
    val usage: Double?,
    val dateOfPayment: LocalDateTime?,
    val dateOfIssue: LocalDateTime?,
    val canDownload: Boolean?,
    val documentNumber: String?,
    val documentNumberDescription: String?,
    val documentKind: DocumentTypeEntity,
    val documentTypeValue: String?,
    val documentTypeDescription: String?
)
