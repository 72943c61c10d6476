package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.ContractType
import pl.welnolia.apimodels.api.CustomerIdNumbersDto
import pl.welnolia.apimodels.api.InvoiceDto
import pl.welnolia.apimodels.api.InvoicePaymentStatus
import pl.welnolia.apimodels.api.PaymentDto
import pl.welnolia.apimodels.api.PaymentType
import pl.welnolia.mtauron.data.database.entities.ArchivalInvoiceEntity
import pl.welnolia.mtauron.data.database.entities.DocumentTypeEntity
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.DocumentType
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PaymentModelType
import pl.welnolia.mtauron.domain.model.PaymentStatus
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.InvoiceArchiveModel
import pl.welnolia.mtauron.features.dashboard.invoices.model.Invoice
import pl.welnolia.mtauron.features.dashboard.invoices.model.SourceType

class InvoiceConverterImpl : InvoiceConverter {

    /**
     * Builds an Invoice field by field. id, customerIdNumbers and payment are required, because
     * each passes through !! and a null one throws NullPointerException. A null addressData or
     * contractType just leaves that field null.
     */
    override fun fromDto(dto: InvoiceDto): Invoice = Invoice(
        id = dto.id!!,
        documentNumber = dto.documentNumber,
        documentType = dto.documentType,
        documentTypeDescription = dto.documentTypeDescription,
        documentSignature = dto.documentSignature,
        dateOfIssue = dto.dateOfIssue,
        documentNumberForDownload = dto.documentNumberForDownload,
        additionalData = dto.additionalData,
        customName = dto.customName,
        addressData = dto.addressData?.let { ContractConverterImpl().fromDto(it) },
        sourceType = when (dto.contractType) {
            ContractType.ELECTRICITY -> SourceType.ELECTRICITY
            ContractType.NATURAL_GAS -> SourceType.NATURAL_GAS
            ContractType.OTHER -> SourceType.OTHER
            // The null branch makes the when exhaustive over the nullable enum, so a DTO without a
            // contract type gets a null sourceType instead of failing.
            null -> null
        },
        customerNumber = dto.customerIdNumbers?.let { UsageConverterImpl().fromDto(it) }!!,
        canDownload = dto.canDownload,
        paymentModel = dto.payment?.let { ContractConverterImpl().fromDto(it) }!!,
    )

    /**
     * The amount is first turned into a Double and then made a BigDecimal by PaymentConverterImpl.
     * Amount and status are forced with !!, so either one missing throws. A missing paymentType
     * only gives a null paymentModelType.
     */
    override fun fromDto(dto: PaymentDto): PaymentModel = PaymentModel(
        amount = dto.amount?.toDouble()?.let { PaymentConverterImpl().toBigDecimal(it) }!!,
        date = dto.paymentDate,
        status = when (dto.status) {
            InvoicePaymentStatus.NOT_PAID -> PaymentStatus.NOT_PAID
            InvoicePaymentStatus.IN_PROGRESS -> PaymentStatus.IN_PROGRESS
            InvoicePaymentStatus.COMPLETED -> PaymentStatus.COMPLETED
            InvoicePaymentStatus.PENDING -> PaymentStatus.PENDING
            // A null status maps to null here and then hits the !! below, so a payment with no
            // status throws NullPointerException.
            null -> null
        }!!,
        customerNumber = dto.customerNumber,
        documentNumber = dto.documentNumber,
        daysAfterDateOfPayment = dto.daysAfterDateOfPayment,
        paymentModelType = when (dto.paymentType) {
            PaymentType.OVERDUE -> PaymentModelType.OVERDUE
            PaymentType.CURRENT -> PaymentModelType.CURRENT
            null -> null
        }
    )

    /**
     * Copies the archival entity one to one, except documentKind, which goes through the
     * DocumentTypeEntity overload below.
     */
    override fun toDomain(dto: ArchivalInvoiceEntity): InvoiceArchiveModel = InvoiceArchiveModel(
        id = dto.id,
        customerNumber = dto.customerNumber,
        paymentValue = dto.paymentValue,
        usage = dto.usage,
        dateOfPayment = dto.dateOfPayment,
        dateOfIssue = dto.dateOfIssue,
        canDownload = dto.canDownload,
        documentNumber = dto.documentNumber,
        documentNumberDescription = dto.documentNumberDescription,
        documentKind = toDomain(dto.documentKind),
        documentTypeValue = dto.documentTypeValue,
        documentTypeDescription = dto.documentTypeDescription
    )

    /**
     * Copies all five ID fields into the API DTO, the reverse of MeterConverterImpl's fromDto for
     * CustomerIdNumbersDto.
     */
    override fun toDto(domain: CustomerIDNumbers): CustomerIdNumbersDto =
        CustomerIdNumbersDto(
            customerNumber = domain.customerNumber,
            recordNumber = domain.recordNumber,
            area = domain.area,
            settlementUnit = domain.settlementUnit,
            fullRecordNumber = domain.fullRecordNumber
        )

    /**
     * There is no else branch, so the when must cover every DocumentTypeEntity constant. Adding a
     * constant fails to compile until it is mapped here.
     */
    override fun toDomain(entity: DocumentTypeEntity): DocumentType = when (entity) {
        DocumentTypeEntity.INVOICE -> DocumentType.INVOICE
        DocumentTypeEntity.CORRECTION -> DocumentType.CORRECTION
        DocumentTypeEntity.INTEREST -> DocumentType.INTEREST
        DocumentTypeEntity.OTHER -> DocumentType.OTHER
    }
}
