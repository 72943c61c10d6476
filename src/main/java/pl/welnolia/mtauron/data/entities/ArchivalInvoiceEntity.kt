/*
 * Holds one archived billing document as an immutable record; every field except id and
 * documentKind may be null.
 */
package pl.welnolia.mtauron.data.entities

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.datetime.LocalDateTime
import com.benasher44.uuid.uuid4

/**
 * If no id is given, a fresh random UUID string is generated, so two otherwise identical instances
 * built separately are not equal.
 */
data class ArchivalInvoiceEntity(
    val id: String = uuid4().toString(),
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
    val documentTypeDescription: String?,
)
