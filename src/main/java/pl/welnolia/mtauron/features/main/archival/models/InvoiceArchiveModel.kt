/*
 * Holds one archived billing document for display: amount, usage, dates, download flag and
 * document number and type fields, each nullable except documentKind.
 */
package pl.welnolia.mtauron.features.main.archival.models

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.datetime.LocalDateTime
import pl.welnolia.mtauron.domain.model.DocumentType
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * The id defaults to a new random UUID string per instance, so two models with identical data
 * compare unequal unless an id is passed.
 */
data class InvoiceArchiveModel @OptIn(ExperimentalUuidApi::class) constructor(
    val id: String = Uuid.random().toString(),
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
