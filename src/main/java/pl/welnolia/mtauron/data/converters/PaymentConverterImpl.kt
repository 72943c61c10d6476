/*
 * Translates payment data between the API models, the database entities and the domain models. The
 * three payment-type mappings (entity to domain, API to entity, API to domain) each carry PAYMENT,
 * RETURN and SUBTRACT across by name. The archive conversion reuses the entity-to-domain mapping
 * for its type field. toDto builds the outgoing PaymentDto, and fromDto unwraps the start-payment
 * reply into the model that holds the payment URL.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.PaymentDto
import pl.welnolia.apimodels.api.PaymentHistoryPaymentType
import pl.welnolia.apimodels.api.StartPaymentResponse
import pl.welnolia.mtauron.data.database.entities.PaymentArchiveModelEntity
import pl.welnolia.mtauron.data.database.entities.PaymentTypeEntity
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PaymentModelType
import pl.welnolia.mtauron.domain.model.PaymentType
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentArchiveModel

class PaymentConverterImpl : PaymentConverter {
    /**
     * A null entity, or any entry not listed, yields null instead of throwing.
     */
    override fun toDomain(entity: PaymentTypeEntity?) =
        when(entity){
            PaymentTypeEntity.PAYMENT -> PaymentType.PAYMENT
            PaymentTypeEntity.RETURN -> PaymentType.RETURN
            PaymentTypeEntity.SUBTRACT -> PaymentType.SUBTRACT
            else -> null
        }

    override fun toDto(domain: PaymentModel) = PaymentDto(
        customerNumber = domain.customerNumber,
        documentNumber = domain.documentNumber,
        documentAmount = toDouble(domain.amount),
        paymentDate = domain.paymentDate,
        status = toDto(domain.status),
        daysAfterDateOfPayment = domain.daysAfterDateOfPayment,
        paymentType = when (domain.paymentType) {
            PaymentModelType.CURRENT -> pl.welnolia.apimodels.api.PaymentType.CURRENT
            PaymentModelType.OVERDUE -> pl.welnolia.apimodels.api.PaymentType.OVERDUE
            // A missing payment type stays null in the DTO rather than falling back to CURRENT or
            // OVERDUE.
            null -> null
        },
    )

    /**
     * Follows the same null-tolerant rule as the entity mapping, so a null or unmatched API value
     * gives null.
     */
    override fun toEntity(dto: PaymentHistoryPaymentType?): PaymentTypeEntity? = when(dto){
        PaymentHistoryPaymentType.PAYMENT -> PaymentTypeEntity.PAYMENT
        PaymentHistoryPaymentType.RETURN -> PaymentTypeEntity.RETURN
        PaymentHistoryPaymentType.SUBTRACT -> PaymentTypeEntity.SUBTRACT
        else -> null
    }

    override fun fromDto(dto: PaymentHistoryPaymentType?): PaymentType? = when(dto){
        PaymentHistoryPaymentType.PAYMENT -> PaymentType.PAYMENT
        PaymentHistoryPaymentType.RETURN -> PaymentType.RETURN
        PaymentHistoryPaymentType.SUBTRACT -> PaymentType.SUBTRACT
        else -> null
    }

    /**
     * Fields are copied one to one, except that paymentDateDay becomes dayOfMonth and the type
     * goes through the entity-to-domain mapping above.
     */
    override fun toDomain(dto: PaymentArchiveModelEntity) = PaymentArchiveModel(
        customerNumber = dto.customerNumber,
        id = dto.id,
        documentNumber = dto.documentNumber,
        amount = dto.documentAmount,
        paymentDate = dto.paymentDate,
        dayOfMonth = dto.paymentDateDay,
        type = toDomain(dto.type),
        address = dto.address,
        value = dto.value
    )

    /**
     * Both fields are required: if the reply lacks paymentUrl or hasCustomerCommission, the !!
     * throws a NullPointerException.
     */
    override fun fromDto(dto: StartPaymentResponse): PreTransactionResponseModel =
        PreTransactionResponseModel(
            url = dto.paymentUrl!!,
            hasCustomerCommission = dto.hasCustomerCommission!!
        )
}
