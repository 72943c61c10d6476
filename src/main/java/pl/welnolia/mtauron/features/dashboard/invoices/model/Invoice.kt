package pl.welnolia.mtauron.features.dashboard.invoices.model

import java.time.LocalDateTime

import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PaymentModel

import identifiers.IdGenerator

/**
 * uniqueId is generated anew for each constructed instance unless passed, so two invoices built
 * from the same data are not equal; copy() keeps it.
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
