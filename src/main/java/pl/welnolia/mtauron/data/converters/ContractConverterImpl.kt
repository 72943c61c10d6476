/*
 * Converts contract data between API transfer objects, database entities and the app's domain and
 * feature models, copying fields one to one. Nested objects are converted by calling the matching
 * overload in this class only when they are present, and stay null otherwise. Customer ID numbers
 * coming from several DTOs go through a new UsageConverterImpl instead of this class's own
 * overload. API enums are mapped to app enums by explicit when branches. Some mappings force
 * non-null with !!, so a missing value throws. No state is held, so methods may be called in any
 * order and the instance can be shared.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.AddressDataDto
import pl.welnolia.apimodels.api.AddressPartDto
import pl.welnolia.apimodels.api.BaseContractDto
import pl.welnolia.apimodels.api.ConsentStatus
import pl.welnolia.apimodels.api.ContractDataExtendedDto
import pl.welnolia.apimodels.api.ContractDetailsDto
import pl.welnolia.apimodels.api.CustomerDataDto
import pl.welnolia.apimodels.api.CustomerIdNumbersDto
import pl.welnolia.apimodels.api.CustomerObjectionDto
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto
import pl.welnolia.apimodels.api.GetContactCalculatorDto
import pl.welnolia.apimodels.api.InvoicePaymentAccountDto
import pl.welnolia.apimodels.api.InvoicePaymentAccountType
import pl.welnolia.apimodels.api.InvoiceType
import pl.welnolia.apimodels.api.PhoneContractDto
import pl.welnolia.mtauron.data.database.entities.AddressEntity
import pl.welnolia.mtauron.data.database.entities.BaseContractEntity
import pl.welnolia.mtauron.data.database.entities.CustomerIDNumbersEntity
import pl.welnolia.mtauron.data.model.EnergyAssistantInfo
import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.BaseContract
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.CustomerPhoneNumber
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment.models.ContractPaymentNumber
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment.models.ContractPaymentType
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeAddress.models.Country
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList.models.PhoneContract
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models.ContractData
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models.ContractDetails
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models.CustomerData
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CustomerObjection

class ContractConverterImpl : ContractConverter {

    override fun fromDto(dto: AddressDataDto): Address {
        return Address(
            city = dto.city,
            postalCode = dto.postalCode,
            street = dto.street,
            buildingNumber = dto.buildingNumber,
            flatNumber = dto.flatNumber,
            isAddressTemporary = dto.isAddressTemporary
        )
    }

    /**
     * The parameter is a DTO despite its name. This mirrors toDto(CustomerIDNumbers), so a round
     * trip keeps all five ID fields.
     */
    override fun fromDto(domain: CustomerIdNumbersDto): CustomerIDNumbers {
        return CustomerIDNumbers(
            customerNumber = domain.customerNumber,
            recordNumber = domain.recordNumber,
            area = domain.area,
            settlementUnit = domain.settlementUnit,
            fullRecordNumber = domain.fullRecordNumber
        )
    }

    /**
     * Plain fields are copied unchanged. Only invoiceType needs a conversion because the API and
     * the feature model each define their own enum.
     */
    override fun fromDto(domain: ContractDataExtendedDto): ContractData {
        return ContractData(
            contractName = domain.contractName,
            service = domain.service,
            tariff = domain.tariff,
            invoiceType = domain.invoiceType?.let {
                // The when has no else branch, so a new constant in the API InvoiceType stops
                // compilation here until it is mapped. The target enum is fully qualified because
                // both enums are named InvoiceType. A null invoiceType skips the let and stays
                // null.
                when (it) {
                    InvoiceType.ELECTRONIC -> pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models.InvoiceType.ELECTRONIC
                    InvoiceType.PAPER -> pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models.InvoiceType.PAPER
                }
            },
            invoiceEmail = domain.invoiceEmail,
            isEmailAddressRemovable = domain.isEmailAddressRemovable,
            methodOfSettlement = domain.methodOfSettlement,
            endOfProtectionDate = domain.endOfProtectionDate,
            endOfProtectionDateDescription = domain.endOfProtectionDateDescription,
            isEInvoiceChangeable = domain.isEInvoiceChangeable,
            isEmailAddressTemporary = domain.isEmailAddressTemporary
        )
    }

    override fun fromDto(domain: CustomerDataDto): CustomerData {
        return CustomerData(
            firstName = domain.firstName,
            lastName = domain.lastName,
            contactNumber = domain.contactNumber,
            email = domain.email,
            isContactNumberTemporary = domain.isContactNumberTemporary
        )
    }

    /**
     * type keeps only the API enum constant's name as a string; a constant INVOICE would become
     * "INVOICE", and null becomes null. Both the main and the correspondence address use
     * fromDto(AddressDataDto). customerIdNumbers is delegated to a UsageConverterImpl created for
     * each call.
     */
    override fun fromDto(dto: ContractDetailsDto): ContractDetails {
        return ContractDetails(
            id = dto.id,
            customName = dto.customName,
            type = dto.type?.name,
            addressData = dto.addressData?.let { fromDto(it) },
            correspondenceAddressData = dto.correspondenceAddressData?.let { fromDto(it) },
            contractData = dto.contractData?.let { fromDto(it) },
            customerIdNumbers = dto.customerIdNumbers?.let { UsageConverterImpl().fromDto(it) },
            customerData = dto.customerData?.let { fromDto(it) }
        )
    }

    /**
     * Follows the same pattern as the ContractDetails mapping: nested address and ID numbers are
     * converted only when present, and type is reduced to its enum name.
     */
    override fun fromDto(dto: PhoneContractDto): PhoneContract {
        return PhoneContract(
            addressData = dto.addressData?.let { fromDto(it) },
            customName = dto.customName,
            customerIdNumbers = dto.customerIdNumbers?.let { UsageConverterImpl().fromDto(it) },
            id = dto.id,
            phoneNumber = dto.phoneNumber,
            type = dto.type?.name
        )
    }

    /**
     * lastUpdateDate is turned into whatever its type's toString yields, so the receiving model
     * holds text rather than a date value. Null stays null.
     */
    override fun fromDto(dto: CustomerPhoneNumberDto): CustomerPhoneNumber {
        return CustomerPhoneNumber(
            lastUpdateDate = dto.lastUpdateDate?.toString(),
            numberOfContracts = dto.numberOfContracts,
            phoneNumber = dto.phoneNumber
        )
    }

    override fun fromDto(dto: InvoicePaymentAccountDto): ContractPaymentNumber {
        return ContractPaymentNumber(
            type = dto.type?.let {
                when (it) {
                    InvoicePaymentAccountType.INVOICE_PAYMENT -> ContractPaymentType.INVOICE_PAYMENT
                    InvoicePaymentAccountType.INTEREST_PAYMENT -> ContractPaymentType.INTEREST_PAYMENT
                }
            }!!,
            accountNumber = dto.accountNumber,
            recipientName = dto.recipientName,
            paymentName = dto.paymentName
        )
    }

    override fun fromDto(dto: CustomerObjectionDto): CustomerObjection {
        return CustomerObjection(
            consentStatus = dto.consentStatus?.let {
                when (it) {
                    ConsentStatus.NO_INFORMATION -> pl.welnolia.mtauron.domain.model.ConsentStatus.NO_INFORMATION
                    ConsentStatus.GRANTED -> pl.welnolia.mtauron.domain.model.ConsentStatus.GRANTED
                    ConsentStatus.REVOKED -> pl.welnolia.mtauron.domain.model.ConsentStatus.REVOKED
                }
            }!!
        )
    }

    /**
     * Only the country's name and id are sent. A null itemId skips toLong and gives a null itemId.
     */
    override fun toDto(domain: Country): AddressPartDto {
        return AddressPartDto(
            itemName = domain.name,
            itemId = domain.itemId?.toLong()
        )
    }

    override fun toDto(domain: CustomerIDNumbers): CustomerIdNumbersDto {
        return CustomerIdNumbersDto(
            customerNumber = domain.customerNumber,
            recordNumber = domain.recordNumber,
            area = domain.area,
            settlementUnit = domain.settlementUnit,
            fullRecordNumber = domain.fullRecordNumber
        )
    }

    /**
     * The parameter is an entity despite its name. The fields match the DTO-based overload, so
     * cached and fresh addresses produce equal Address values.
     */
    override fun toDomain(dto: AddressEntity): Address {
        return Address(
            city = dto.city,
            postalCode = dto.postalCode,
            street = dto.street,
            buildingNumber = dto.buildingNumber,
            flatNumber = dto.flatNumber,
            isAddressTemporary = dto.isAddressTemporary
        )
    }

    override fun toDomain(dto: CustomerIDNumbersEntity): CustomerIDNumbers {
        return CustomerIDNumbers(
            customerNumber = dto.customerNumber,
            recordNumber = dto.recordNumber,
            area = dto.area,
            settlementUnit = dto.settlementUnit,
            fullRecordNumber = dto.fullRecordNumber
        )
    }

    override fun toDomain(dto: BaseContractEntity): BaseContract {
        return BaseContract(
            addressData = dto.addressData?.let { toDomain(it) },
            customName = dto.customName,
            customerIdNumbers = dto.customerIdNumbers?.let { toDomain(it) },
            type = dto.type
        )
    }

    /**
     * offerCalculatorLink is forced non-null, so a response without a link throws instead of
     * producing an EnergyAssistantInfo.
     */
    override fun toDomain(dto: GetContactCalculatorDto): EnergyAssistantInfo {
        return EnergyAssistantInfo(
            calculatorUrl = dto.offerCalculatorLink!!
        )
    }

    override fun toEntity(dto: AddressDataDto): AddressEntity {
        return AddressEntity(
            city = dto.city,
            postalCode = dto.postalCode,
            street = dto.street,
            buildingNumber = dto.buildingNumber,
            flatNumber = dto.flatNumber,
            isAddressTemporary = dto.isAddressTemporary
        )
    }

    override fun toEntity(dto: CustomerIdNumbersDto): CustomerIDNumbersEntity {
        return CustomerIDNumbersEntity(
            customerNumber = dto.customerNumber,
            recordNumber = dto.recordNumber,
            area = dto.area,
            settlementUnit = dto.settlementUnit,
            fullRecordNumber = dto.fullRecordNumber
        )
    }

    override fun toEntity(dto: BaseContractDto): BaseContractEntity {
        return BaseContractEntity(
            addressData = dto.addressData?.let { toEntity(it) },
            customName = dto.customName,
            customerIdNumbers = dto.customerIdNumbers?.let { toEntity(it) },
            type = dto.type?.name
        )
    }

    override fun fromDto(dto: BaseContractDto): BaseContract {
        return BaseContract(
            addressData = dto.addressData?.let { fromDto(it) },
            customName = dto.customName,
            customerIdNumbers = dto.customerIdNumbers?.let { UsageConverterImpl().fromDto(it) },
            type = dto.type?.name
        )
    }
}
