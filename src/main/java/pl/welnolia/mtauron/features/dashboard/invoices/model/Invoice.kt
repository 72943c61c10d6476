/*
 * Models one invoice with its document details, contract type, customer numbers and payment. An
 * extension on a nullable invoice list builds the payments that go to automatic payment.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.model

import java.time.LocalDateTime

import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PaymentModel

import identifiers.IdGenerator
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.domain.model.PaymentStatus

/**
 * The uniqueId is generated anew whenever a caller does not supply it, while data-class copy()
 * carries the existing value over.
 */
data class Invoice(
    val uniqueId: String = IdGenerator.generate().toString(),
    val id: Long,
    val documentNumber: String?,
    val documentType: String?,
    val documentTypeDescription: String?,
    val documentSignature: String?,
    val dateOfIssue: LocalDateTime?,
    val documentNumberForDownload: String?,
    val additionalData: String?,
    val customName: String?,
    val addressData: Address?,
    val contractType: SourceType?,
    val customerIdNumbers: CustomerIDNumbers,
    val canDownload: Boolean?,
    val payment: PaymentModel
)

fun ImmutableList<Invoice>?.getPaymentsForAutoPay(): ImmutableList<PaymentModel> =
    if (this.isNullOrEmpty()) {
        persistentListOf()
    } else {
        // Each payment takes its accountId from the invoice's customer number, or from its own
        // customerNumber when that is null. Only payments that are checked and NOT_PAID are kept,
        // in list order, so three invoices with one such payment give a one-item list.
        this
            .map { invoice ->
                invoice.payment.copy(accountId = invoice.customerIdNumbers.customerNumber ?: invoice.payment.customerNumber)
            }.filter { payment -> payment.checked && payment.status == PaymentStatus.NOT_PAID }
            .toImmutableList()
    }
