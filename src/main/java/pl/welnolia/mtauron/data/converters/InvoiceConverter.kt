package pl.welnolia.mtauron.data.converters

import com.ionspin.kotlin.bignum.decimal.toBigDecimal
import pl.welnolia.apimodels.api.InvoiceDto
import pl.welnolia.apimodels.api.InvoiceFileDto
import pl.welnolia.apimodels.api.InvoiceHistoryItemDto
import pl.welnolia.apimodels.api.InvoicePaymentStatus
import pl.welnolia.apimodels.api.PaymentDto
import pl.welnolia.apimodels.api.PaymentType
import pl.welnolia.mtauron.data.entities.ArchivalInvoiceEntity
import pl.welnolia.mtauron.data.entities.DocumentTypeEntity
import pl.welnolia.mtauron.domain.model.DocumentType
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PaymentModelType
import pl.welnolia.mtauron.domain.model.PaymentStatus
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveModel
import pl.welnolia.mtauron.features.main.invoices.model.Invoice

class InvoiceConverter(private val commonConverter: CommonConverter) {

    /**
     * Fails on a null id, customerIdNumbers or payment; address data and contract type are
     * converted only when present and otherwise stay null, while the other fields are copied as
     * they are.
     */
    fun toDomain(dto: InvoiceDto) = Invoice(
        id = requireNotNull(dto.id).toLong(),
        documentNumber = dto.documentNumber,
        documentType = dto.documentType,
        documentTypeDescription = dto.documentTypeDescription,
        documentSignature = dto.documentSignature,
        dateOfIssue = dto.dateOfIssue,
        documentNumberForDownload = dto.documentNumberForDownload,
        additionalData = dto.additionalData,
        customName = dto.customName,
        addressData = dto.addressData?.let { commonConverter.toDomain(it) },
        contractType = dto.contractType?.let { commonConverter.toDomain(it) },
        customerIdNumbers = commonConverter.toDomain(requireNotNull(dto.customerIdNumbers)),
        canDownload = dto.canDownload,
        payment = commonConverter.toDomain(requireNotNull(dto.payment))
    )

    /**
     * Builds the stored form of a history item, parsing the kind text with
     * DocumentTypeEntity.fromString. Usage keeps only the amount of the first consumed-energy
     * entry, so two entries keep just the first amount, and an empty or null list gives null
     * usage. Several fields are renamed on the way, such as issueDate to dateOfIssue and
     * documentSignature to documentNumberDescription.
     */
    fun toEntity(dto: InvoiceHistoryItemDto) = ArchivalInvoiceEntity(
        documentNumber = dto.documentNumber,
        customerNumber = dto.customerNumber,
        documentKind = DocumentTypeEntity.fromString(dto.documentKind),
        paymentValue = dto.amountGross?.toBigDecimal(),
        usage = dto.consumedEnergy?.firstOrNull()?.amount,
        canDownload = dto.canDownload,
        dateOfIssue = dto.issueDate,
        dateOfPayment = dto.paymentDate,
        documentNumberDescription = dto.documentSignature,
        documentTypeValue = dto.documentType,
        documentTypeDescription = dto.documentTypeDescription
    )

    /**
     * File data is required and throws when null; the file name is copied as it is.
     */
    fun toDomain(dto: InvoiceFileDto): PdfFile {
        return PdfFile(
            contents = requireNotNull(dto.fileData),
            fileName = dto.fileName
        )
    }

    /**
     * Uses the same field mapping as toEntity but goes straight to the archive model and parses
     * the kind with DocumentType.fromString. It sets no id, unlike the entity overload, so a
     * change to the fields here likely needs the same change in toEntity.
     */
    fun toDomain(dto: InvoiceHistoryItemDto) = InvoiceArchiveModel(
        documentNumber = dto.documentNumber,
        customerNumber = dto.customerNumber,
        documentKind = DocumentType.fromString(dto.documentKind),
        paymentValue = dto.amountGross?.toBigDecimal(),
        usage = dto.consumedEnergy?.firstOrNull()?.amount,
        canDownload = dto.canDownload,
        dateOfIssue = dto.issueDate,
        dateOfPayment = dto.paymentDate,
        documentNumberDescription = dto.documentSignature,
        documentTypeValue = dto.documentType,
        documentTypeDescription = dto.documentTypeDescription
    )

    /**
     * Amount and status are required. The amount is converted before the check, so a null amount
     * still reaches requireNotNull and throws. The payment type is optional and goes through the
     * PaymentType overload.
     */
    fun toDomain(dto: PaymentDto): PaymentModel {
        return PaymentModel(
            amount = requireNotNull(dto.amount?.toBigDecimal()),
            paymentDate = dto.paymentDate,
            status = toDomain(requireNotNull(dto.status)),
            customerNumber = dto.customerNumber,
            documentNumber = dto.documentNumber,
            daysAfterDateOfPayment = dto.daysAfterDateOfPayment,
            paymentType = dto.paymentType?.let { toDomain(it) }
        )
    }

    /**
     * The when has no else branch, so a new InvoicePaymentStatus constant stops this from
     * compiling until it gets a mapping.
     */
    fun toDomain(dto: InvoicePaymentStatus): PaymentStatus {
        return when (dto) {
            InvoicePaymentStatus.NOT_PAID -> PaymentStatus.NOT_PAID
            InvoicePaymentStatus.IN_PROGRESS -> PaymentStatus.IN_PROGRESS
            InvoicePaymentStatus.PENDING -> PaymentStatus.PENDING
            InvoicePaymentStatus.COMPLETED -> PaymentStatus.COMPLETED
        }
    }

    /**
     * Like the status mapping, this when has no else branch and has to be extended when
     * PaymentType gains a constant.
     */
    fun toDomain(dto: PaymentType): PaymentModelType {
        return when (dto) {
            PaymentType.OVERDUE -> PaymentModelType.OVERDUE
            PaymentType.CURRENT -> PaymentModelType.CURRENT
        }
    }

    /**
     * Reads a stored archival invoice back. It carries the entity id, and paymentValue and usage
     * are already in their final form, so they are copied with no conversion.
     */
    fun toDomain(dto: ArchivalInvoiceEntity) = InvoiceArchiveModel(
        id = dto.id,
        documentNumber = dto.documentNumber,
        customerNumber = dto.customerNumber,
        documentKind = toDomain(dto.documentKind),
        paymentValue = dto.paymentValue,
        usage = dto.usage,
        canDownload = dto.canDownload,
        dateOfIssue = dto.dateOfIssue,
        dateOfPayment = dto.dateOfPayment,
        documentNumberDescription = dto.documentNumberDescription,
        documentTypeValue = dto.documentTypeValue,
        documentTypeDescription = dto.documentTypeDescription
    )

    /**
     * Maps each stored kind one to one; the when has no else branch, so a new entity kind must be
     * added here.
     */
    fun toDomain(entity: DocumentTypeEntity): DocumentType {
        return when (entity) {
            DocumentTypeEntity.INVOICE -> DocumentType.INVOICE
            DocumentTypeEntity.CORRECTION -> DocumentType.CORRECTION
            DocumentTypeEntity.INTEREST -> DocumentType.INTEREST
            DocumentTypeEntity.OTHER -> DocumentType.OTHER
        }
    }

}
