/*
 * Converts shared API objects (files, customer identifiers, account flags, contract types,
 * addresses and payments) into domain models, and customer identifiers back into their DTO. The
 * class holds no state. Required values that are missing throw IllegalArgumentException, while
 * account flags and contract type fall back to defaults instead.
 */
package pl.welnolia.mtauron.data.converters

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.toBigDecimal
import pl.welnolia.apimodels.api.AccountInformationDto
import pl.welnolia.apimodels.api.AddressDataDto
import pl.welnolia.apimodels.api.CustomerIdNumbersDto
import pl.welnolia.apimodels.api.FileDto
import pl.welnolia.apimodels.api.PaymentDto
import pl.welnolia.mtauron.domain.model.AccountInformation
import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.ContractType
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PaymentModelType
import pl.welnolia.mtauron.domain.model.PaymentStatus
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.apimodels.api.ContractType as ContractTypeDto

class CommonConverter {
    /**
     * The DTO supplies no file name, so fileName is left null. Contents are required and a null
     * value throws.
     */
    fun toDomain(dto: FileDto) = PdfFile(contents = dto.contents ?: throw IllegalArgumentException("Required value was null."), fileName = null)

    fun toDto(domain: CustomerIDNumbers) = CustomerIdNumbersDto(
        area = domain.area,
        customerNumber = domain.customerNumber,
        fullRecordNumber = domain.fullRecordNumber,
        ppeNumber = domain.ppeNumber,
        recordNumber = domain.recordNumber,
        settlementUnit = domain.settlementUnit
    )

    /**
     * Accepts a null DTO. Any missing flag, or the whole DTO being null, becomes false; for
     * example a null DTO gives canRenew, hasTechnicianService and displayEnergyAssistant all
     * false.
     */
    fun toDomain(dto: AccountInformationDto?) = AccountInformation(
        canRenew = dto?.canRenew ?: false,
        hasTechnicianService = dto?.hasTechnicianService ?: false,
        displayEnergyAssistant = dto?.displayEnergyAssistant ?: false
    )

    /**
     * Despite the parameter name this takes the DTO and builds the domain identifiers, copying the
     * same six fields as toDto.
     */
    fun toDomain(domain: CustomerIdNumbersDto) = CustomerIDNumbers(
        area = domain.area,
        customerNumber = domain.customerNumber,
        fullRecordNumber = domain.fullRecordNumber,
        ppeNumber = domain.ppeNumber,
        recordNumber = domain.recordNumber,
        settlementUnit = domain.settlementUnit
    )

    /**
     * A null contract type is folded into OTHER, so the result cannot tell a missing type from an
     * explicit OTHER.
     */
    fun toDomain(type: ContractTypeDto?) = when (type) {
        ContractTypeDto.ELECTRICITY -> ContractType.ELECTRICITY
        ContractTypeDto.NATURAL_GAS -> ContractType.NATURAL_GAS
        ContractTypeDto.OTHER -> ContractType.OTHER
        null -> ContractType.OTHER
    }

    /**
     * Every address field, including the temporary-address flag, passes through without checks.
     */
    fun toDomain(dto: AddressDataDto) = Address(
        city = dto.city,
        postalCode = dto.postalCode,
        street = dto.street,
        buildingNumber = dto.buildingNumber,
        flatNumber = dto.flatNumber,
        isAddressTemporary = dto.isAddressTemporary
    )

    /**
     * A missing amount becomes zero instead of failing. paymentType and status are required and
     * matched by constant name, so valueOf throws if the domain enum lacks a DTO constant's name.
     */
    fun toDomain(dto: PaymentDto) = PaymentModel(
        amount = dto.amount?.toBigDecimal() ?: BigDecimal.ZERO,
        customerNumber = dto.customerNumber,
        documentNumber = dto.documentNumber,
        paymentDate = dto.paymentDate,
        paymentType = PaymentModelType.valueOf(dto.paymentType?.name ?: throw IllegalArgumentException("Required value was null.")),
        daysAfterDateOfPayment = dto.daysAfterDateOfPayment,
        status = PaymentStatus.valueOf(dto.status?.name ?: throw IllegalArgumentException("Required value was null.")),
    )
}
