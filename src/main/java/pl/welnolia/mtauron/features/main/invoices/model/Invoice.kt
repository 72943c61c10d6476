@file:OptIn(ExperimentalUuidApi::class)

package pl.welnolia.mtauron.features.main.invoices.model

import kotlinx.datetime.LocalDateTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.ContractType
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PaymentModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.domain.model.PaymentStatus

/**
 * Unless passed, uniqueId is a random UUID taken at construction. copy() keeps it, and as a
 * constructor property it takes part in equals and hashCode.
 */
public data class Invoice(
	public val uniqueId: String = Uuid.random().toString(),
	public val id: Long,
	public val documentNumber: String?,
	public val documentType: String?,
	public val documentTypeDescription: String?,
	public val documentSignature: String?,
	public val dateOfIssue: LocalDateTime?,
	public val documentNumberForDownload: String?,
	public val additionalData: String?,
	public val customName: String?,
	public val addressData: Address?,
	public val contractType: ContractType?,
	public val customerIdNumbers: CustomerIDNumbers,
	public val canDownload: Boolean?,
	public val payment: PaymentModel
)

/**
 * A null or empty list gives an empty list. Only checked, unpaid payments are kept, and the
 * invoice's customer number wins when present.
 */
fun ImmutableList<Invoice>?.getPaymentsForAutoPay(): ImmutableList<PaymentModel> {
    return this?.takeIf { it.isNotEmpty() }?.map {
            it.payment.copy(customerNumber = it.customerIdNumbers.customerNumber ?: it.payment.customerNumber)
        }?.filter { it.checked && it.status == PaymentStatus.NOT_PAID }?.toImmutableList() ?: persistentListOf()

}
