package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.AddressDataDto
import pl.welnolia.apimodels.api.AddressPartDto
import pl.welnolia.apimodels.api.BaseContractDto
import pl.welnolia.apimodels.api.ContractDataExtendedDto
import pl.welnolia.apimodels.api.ContractDetailsDto
import pl.welnolia.apimodels.api.ContractDto
import pl.welnolia.apimodels.api.ContractsWithCustomerDataDto
import pl.welnolia.apimodels.api.CustomerDataDto
import pl.welnolia.apimodels.api.CustomerIdNumbersDto
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto
import pl.welnolia.apimodels.api.GetContactCalculatorDto
import pl.welnolia.apimodels.api.InvoicePaymentAccountDto
import pl.welnolia.apimodels.api.InvoicePaymentAccountType
import pl.welnolia.apimodels.api.InvoiceType
import pl.welnolia.apimodels.api.PhoneContractDto
import pl.welnolia.mtauron.data.entities.AddressEntity
import pl.welnolia.mtauron.data.entities.BaseContractEntity
import pl.welnolia.mtauron.data.entities.CustomerIDNumbersEntity
import pl.welnolia.mtauron.data.model.EnergyAssistantInfo
import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.BaseContract
import pl.welnolia.mtauron.domain.model.ConsentStatus
import pl.welnolia.mtauron.domain.model.ContractsWithCustomerObjections
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.CustomerPhoneNumber
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.models.ContractPaymentNumber
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.models.ContractPaymentType
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.models.Country
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.models.PhoneContract
import pl.welnolia.mtauron.features.main.contractDetails.models.ContractData
import pl.welnolia.mtauron.features.main.contractDetails.models.ContractDetails
import pl.welnolia.mtauron.features.main.contractDetails.models.CustomerData
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Keeps no state beyond the injected commonConverter, which handles customer id numbers from DTOs,
 * account information, contract types and payments.
 */
class ContractConverter(
    private val commonConverter: CommonConverter,
) {
    /**
     * The invoice type goes through the InvoiceType overload below, and a null type stays null;
     * every other field is copied unchanged.
     */
    fun toDomain(dto: ContractDataExtendedDto): ContractData =
        ContractData(
            contractName = dto.contractName,
            service = dto.service,
            tariff = dto.tariff,
            invoiceType = dto.invoiceType?.let { toDomain(it) },
            invoiceEmail = dto.invoiceEmail,
            isEmailAddressRemovable = dto.isEmailAddressRemovable,
            methodOfSettlement = dto.methodOfSettlement,
            endOfProtectionDate = dto.endOfProtectionDate,
            endOfProtectionDateDescription = dto.endOfProtectionDateDescription,
            isEInvoiceChangeable = dto.isEInvoiceChangeable,
            isEmailAddressTemporary = dto.isEmailAddressTemporary,
        )

    /**
     * The contract type enum is reduced to its name string. Both addresses go through the
     * AddressDataDto overload, and customer id numbers are delegated to commonConverter.
     */
    fun toDomain(dto: ContractDetailsDto): ContractDetails =
        ContractDetails(
            id = dto.id,
            customName = dto.customName,
            type = dto.type?.name,
            addressData = dto.addressData?.let { toDomain(it) },
            correspondenceAddressData = dto.correspondenceAddressData?.let { toDomain(it) },
            contractData = dto.contractData?.let { toDomain(it) },
            customerIdNumbers = dto.customerIdNumbers?.let { commonConverter.toDomain(it) },
            customerData = dto.customerData?.let { toDomain(it) },
        )

    /**
     * Copies the five customer fields one to one, with no checks or defaults.
     */
    fun toDomain(domain: CustomerDataDto): CustomerData =
        CustomerData(
            firstName = domain.firstName,
            lastName = domain.lastName,
            contactNumber = domain.contactNumber,
            email = domain.email,
            isContactNumberTemporary = domain.isContactNumberTemporary,
        )

    /**
     * Same shape as the PhoneContract mapping without id and phone number; type becomes the enum's
     * name, or null.
     */
    fun toDomain(dto: BaseContractDto): BaseContract =
        BaseContract(
            addressData = dto.addressData?.let { toDomain(it) },
            customName = dto.customName,
            customerIdNumbers = dto.customerIdNumbers?.let { commonConverter.toDomain(it) },
            type = dto.type?.name,
        )

    /**
     * The type is required: a null dto.type throws IllegalArgumentException. The other three
     * fields are copied as they are.
     */
    fun toDomain(dto: InvoicePaymentAccountDto): ContractPaymentNumber =
        ContractPaymentNumber(
            type =
                requireNotNull(
                    when (dto.type) {
                        // The when is an exhaustive expression, so adding a value to
                        // InvoicePaymentAccountType stops compilation until it is mapped here.
                        InvoicePaymentAccountType.INVOICE_PAYMENT -> ContractPaymentType.INVOICE_PAYMENT
                        InvoicePaymentAccountType.INTEREST_PAYMENT -> ContractPaymentType.INTEREST_PAYMENT
                        // Mapping null to null hands it to requireNotNull, which rejects it.
                        null -> null
                    },
                ),
            accountNumber = dto.accountNumber,
            recipientName = dto.recipientName,
            paymentName = dto.paymentName,
        )

    /**
     * The three address mappers copy the same six fields, so a new address field has to be added
     * to all of them.
     */
    fun toDomain(dto: AddressDataDto): Address =
        Address(
            city = dto.city,
            postalCode = dto.postalCode,
            street = dto.street,
            buildingNumber = dto.buildingNumber,
            flatNumber = dto.flatNumber,
            isAddressTemporary = dto.isAddressTemporary,
        )

    /**
     * Builds the stored form used by the BaseContractDto to BaseContractEntity mapping.
     */
    fun toEntity(dto: AddressDataDto): AddressEntity =
        AddressEntity(
            city = dto.city,
            postalCode = dto.postalCode,
            street = dto.street,
            buildingNumber = dto.buildingNumber,
            flatNumber = dto.flatNumber,
            isAddressTemporary = dto.isAddressTemporary,
        )

    /**
     * Reads a stored address back into the same domain Address that the DTO mapping produces.
     */
    fun toDomain(dto: AddressEntity): Address =
        Address(
            city = dto.city,
            postalCode = dto.postalCode,
            street = dto.street,
            buildingNumber = dto.buildingNumber,
            flatNumber = dto.flatNumber,
            isAddressTemporary = dto.isAddressTemporary,
        )

    /**
     * Stores the DTO id numbers locally; the DTO-to-domain form of these is done by
     * commonConverter instead.
     */
    fun toEntity(dto: CustomerIdNumbersDto): CustomerIDNumbersEntity =
        CustomerIDNumbersEntity(
            customerNumber = dto.customerNumber,
            recordNumber = dto.recordNumber,
            area = dto.area,
            settlementUnit = dto.settlementUnit,
            fullRecordNumber = dto.fullRecordNumber,
            ppeNumber = dto.ppeNumber,
        )

    /**
     * Used only on the entity path, by the BaseContractEntity overload.
     */
    fun toDomain(dto: CustomerIDNumbersEntity): CustomerIDNumbers =
        CustomerIDNumbers(
            customerNumber = dto.customerNumber,
            recordNumber = dto.recordNumber,
            area = dto.area,
            settlementUnit = dto.settlementUnit,
            fullRecordNumber = dto.fullRecordNumber,
            ppeNumber = dto.ppeNumber,
        )

    /**
     * The address goes through the local overload, id numbers go through commonConverter, and type
     * becomes the enum name string.
     */
    fun toDomain(dto: PhoneContractDto): PhoneContract =
        PhoneContract(
            addressData = dto.addressData?.let { toDomain(it) },
            customName = dto.customName,
            customerIdNumbers = dto.customerIdNumbers?.let { commonConverter.toDomain(it) },
            id = dto.id,
            phoneNumber = dto.phoneNumber,
            type = dto.type?.name,
        )

    /**
     * Copies the phone number and its contract count without checks.
     */
    fun toDomain(dto: CustomerPhoneNumberDto): CustomerPhoneNumber =
        CustomerPhoneNumber(numberOfContracts = dto.numberOfContracts, phoneNumber = dto.phoneNumber)

    /**
     * Each contract goes through the ContractDto overload, so one contract missing id, id numbers
     * or address makes the whole call throw. Missing objections give NO_INFORMATION, and
     * canChangeToEInvoice is false when the account information or its flag is null.
     */
    fun toDomain(dto: ContractsWithCustomerDataDto): ContractsWithCustomerObjections =
        ContractsWithCustomerObjections(
            // immutable copy of the mapped list, empty when absent
            paymentDetails = dto.contracts?.map { toDomain(it) }?.toImmutableList() ?: persistentListOf(),
            accountInformation = commonConverter.toDomain(dto.accountInformation),
            consentStatus = toDomain(dto.objections?.consentStatus),
            canChangeToEInvoice = dto.accountInformation?.canChangeToEInvoice == true,
        )

    /**
     * Written with the fully qualified name because the API and feature InvoiceType types share a
     * simple name; the exhaustive when maps each value to its namesake.
     */
    fun toDomain(dto: InvoiceType): pl.welnolia.mtauron.features.main.contractDetails.models.InvoiceType =
        when (dto) {
            InvoiceType.ELECTRONIC -> pl.welnolia.mtauron.features.main.contractDetails.models.InvoiceType.ELECTRONIC
            InvoiceType.PAPER -> pl.welnolia.mtauron.features.main.contractDetails.models.InvoiceType.PAPER
        }

    /**
     * Accepts null so callers can pass an absent objections block directly. Null and
     * NO_INFORMATION both yield NO_INFORMATION, so the result cannot tell them apart.
     */
    fun toDomain(consentStatusDto: pl.welnolia.apimodels.api.ConsentStatus?): ConsentStatus =
        when (consentStatusDto) {
            pl.welnolia.apimodels.api.ConsentStatus.NO_INFORMATION -> ConsentStatus.NO_INFORMATION
            pl.welnolia.apimodels.api.ConsentStatus.GRANTED -> ConsentStatus.GRANTED
            pl.welnolia.apimodels.api.ConsentStatus.REVOKED -> ConsentStatus.REVOKED
            null -> ConsentStatus.NO_INFORMATION
        }

    /**
     * id, customerIdNumbers and addressData are required, and any of them being null throws
     * IllegalArgumentException before the model is built. customName passes through unchanged as
     * name, and a null displayEnergyAssistant counts as false.
     */
    fun toDomain(dto: ContractDto): PaymentDetails =
        PaymentDetails(
            id = requireNotNull(dto.id),
            name = dto.customName,
            contractType = commonConverter.toDomain(dto.type),
            customerIDNumbers = commonConverter.toDomain(requireNotNull(dto.customerIdNumbers)),
            address = toDomain(requireNotNull(dto.addressData)),
            displayEnergyAssistant = dto.displayEnergyAssistant == true,
            // immutable copy of the mapped list, empty when absent
            payments = dto.payments?.map { commonConverter.toDomain(it) }?.toImmutableList() ?: persistentListOf(),
        )

    /**
     * A missing offerCalculatorLink throws IllegalArgumentException rather than producing an info
     * object without a link.
     */
    fun toDomain(dto: GetContactCalculatorDto): EnergyAssistantInfo =
        EnergyAssistantInfo(
            offerCalculatorLink = requireNotNull(dto.offerCalculatorLink),
        )

    /**
     * The reverse direction, domain to API: itemId goes through toLong when present, and a null
     * itemId stays null.
     */
    fun toDto(domain: Country): AddressPartDto =
        AddressPartDto(
            name = domain.name,
            itemId = domain.itemId?.toLong(),
        )

    /**
     * Nested parts use this class's entity overloads. type is stored as the enum name, so the
     * entity keeps a plain string.
     */
    fun toEntity(dto: BaseContractDto): BaseContractEntity =
        BaseContractEntity(
            addressData = dto.addressData?.let { toEntity(it) },
            customName = dto.customName,
            customerIdNumbers = dto.customerIdNumbers?.let { toEntity(it) },
            type = dto.type?.name,
        )

    /**
     * type is copied as the stored string with no enum lookup. Id numbers go through the entity
     * overload above rather than commonConverter.
     */
    fun toDomain(dto: BaseContractEntity): BaseContract =
        BaseContract(
            addressData = dto.addressData?.let { toDomain(it) },
            customName = dto.customName,
            customerIdNumbers = dto.customerIdNumbers?.let { toDomain(it) },
            type = dto.type,
        )
}
