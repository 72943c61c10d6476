package pl.welnolia.mtauron.data.converters

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.toBigDecimal
import pl.welnolia.apimodels.api.InvoicePaymentStatus
import pl.welnolia.apimodels.api.PaymentDto
import pl.welnolia.apimodels.api.PaymentHistoryItemDetailsDto
import pl.welnolia.apimodels.api.PaymentHistoryPaymentType
import pl.welnolia.apimodels.api.PaymentType
import pl.welnolia.apimodels.api.StartPaymentResponse
import pl.welnolia.mtauron.data.entities.PaymentArchiveModelEntity
import pl.welnolia.mtauron.data.entities.PaymentTypeEntity
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PaymentModelType
import pl.welnolia.mtauron.domain.model.PaymentStatus
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveModel

class PaymentConverter() {

    /**
     * Throws IllegalArgumentException if the response lacks either paymentUrl or
     * hasCustomerCommission, so a partial response never yields a model.
     */
    fun toDomain(dto: StartPaymentResponse): PreTransactionResponseModel {
        return PreTransactionResponseModel(
            paymentUrl = requireNotNull(dto.paymentUrl),
            hasCustomerCommission = requireNotNull(dto.hasCustomerCommission)
        )
    }

    /**
     * Passing false to doubleValue lets the amount convert even when a Double cannot hold it
     * exactly, rather than failing on it. A payment without a type sends a null paymentType.
     */
    fun toDto(domain: PaymentModel): PaymentDto {
        return PaymentDto(
            customerNumber = domain.customerNumber,
            documentNumber = domain.documentNumber,
            amount = domain.amount.doubleValue(false),
            paymentDate = domain.paymentDate,
            status = toDto(domain = domain.status),
            daysAfterDateOfPayment = domain.daysAfterDateOfPayment,
            paymentType = domain.paymentType?.let { type -> toDto(domain = type) }
        )
    }

    /**
     * Each when here and below covers every enum value without an else branch, so a new constant
     * on either side stops the build until it is mapped.
     */
    fun toDto(domain: PaymentModelType): PaymentType {
        return when (domain) {
            PaymentModelType.CURRENT -> PaymentType.CURRENT
            PaymentModelType.OVERDUE -> PaymentType.OVERDUE
        }
    }
    fun toEntity(dto: PaymentHistoryItemDetailsDto): PaymentArchiveModelEntity {
        return PaymentArchiveModelEntity(
            customerNumber = dto.historyItem?.customerNumber,
            documentNumber = dto.documentSignature ?: "",
            documentAmount = dto.documentAmount?.toBigDecimal(),
            value = dto.historyItem?.paymentAmount?.toBigDecimal() ?: BigDecimal.ZERO,
            type = dto.historyItem?.paymentType?.let { toEntity(dto = it) },
            address = dto.usagePoints?.firstOrNull()?.address ?: "",
            paymentDate = requireNotNull(dto.historyItem?.paymentDate),
            paymentDateDay = dto.paymentDate,
        )
    }

    /**
     * Same defaults and the same throwing rule as toEntity above. No id is passed, so only the
     * entity path below carries a stored id into the domain.
     */
    fun toDomain(dto: PaymentHistoryItemDetailsDto): PaymentArchiveModel {
        return PaymentArchiveModel(
            customerNumber = dto.historyItem?.customerNumber,
            documentNumber = dto.documentSignature ?: "",
            documentAmount = dto.documentAmount?.toBigDecimal(),
            value = dto.historyItem?.paymentAmount?.toBigDecimal() ?: BigDecimal.ZERO,
            type = dto.historyItem?.paymentType?.let { toDomain(dto = it) },
            address = dto.usagePoints?.firstOrNull()?.address ?: "",
            paymentDate = requireNotNull(dto.historyItem?.paymentDate),
            paymentDateDay = dto.paymentDate,
        )
    }

    fun toDomain(dto: PaymentHistoryPaymentType): pl.welnolia.mtauron.domain.model.PaymentType {
        return when (dto) {
            PaymentHistoryPaymentType.PAYMENT -> pl.welnolia.mtauron.domain.model.PaymentType.PAYMENT
            PaymentHistoryPaymentType.RETURN -> pl.welnolia.mtauron.domain.model.PaymentType.RETURN
            PaymentHistoryPaymentType.SUBTRACT -> pl.welnolia.mtauron.domain.model.PaymentType.SUBTRACT
        }
    }

    fun toEntity(dto: PaymentHistoryPaymentType): PaymentTypeEntity {
        return when (dto) {
            PaymentHistoryPaymentType.PAYMENT -> PaymentTypeEntity.PAYMENT
            PaymentHistoryPaymentType.RETURN -> PaymentTypeEntity.RETURN
            PaymentHistoryPaymentType.SUBTRACT -> PaymentTypeEntity.SUBTRACT
        }
    }

    fun toDto(domain: PaymentStatus): InvoicePaymentStatus {
        return when (domain) {
            PaymentStatus.NOT_PAID -> InvoicePaymentStatus.NOT_PAID
            PaymentStatus.IN_PROGRESS -> InvoicePaymentStatus.IN_PROGRESS
            PaymentStatus.PENDING -> InvoicePaymentStatus.PENDING
            PaymentStatus.COMPLETED -> InvoicePaymentStatus.COMPLETED
        }
    }

    fun toDomain(entity: PaymentTypeEntity): pl.welnolia.mtauron.domain.model.PaymentType {
        return when (entity) {
            PaymentTypeEntity.PAYMENT -> pl.welnolia.mtauron.domain.model.PaymentType.PAYMENT
            PaymentTypeEntity.RETURN -> pl.welnolia.mtauron.domain.model.PaymentType.RETURN
            PaymentTypeEntity.SUBTRACT -> pl.welnolia.mtauron.domain.model.PaymentType.SUBTRACT
        }
    }

    /**
     * Copies the stored fields one to one, including id. Only type is converted, and a null type
     * stays null.
     */
    fun toDomain(dto: PaymentArchiveModelEntity): PaymentArchiveModel {
        return PaymentArchiveModel(
            id = dto.id,
            customerNumber = dto.customerNumber,
            documentNumber = dto.documentNumber,
            documentAmount = dto.documentAmount,
            value = dto.value,
            type = dto.type?.let { toDomain(entity = it) },
            address = dto.address,
            paymentDate = dto.paymentDate,
            paymentDateDay = dto.paymentDateDay,
        )
    }
}
