/*
 * Bridges the contract remote service and the local base-contract table to domain models, passing
 * every response through the contract converter. Simple contract lists go through sourceDecider,
 * which gets two branches: a remote one that also rewrites the local table, and a local one that
 * only reads it. The flow variant reads only the local table, so it shows whatever the remote
 * branch or other writers stored there. Detail, energy assistant, payment and update calls go
 * straight to the service, keyed by record number, area and settlement unit, with any null part
 * sent as an empty string.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.welnolia.apimodels.api.AddressChangeRequest
import pl.welnolia.apimodels.api.ChangeCustomNameRequest
import pl.welnolia.apimodels.api.EmailAddressChangeRequest
import pl.welnolia.apimodels.api.PhoneNumberChangeRequest
import pl.welnolia.mtauron.data.SourceDeciderModel
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.ContractConverter
import pl.welnolia.mtauron.data.model.EnergyAssistantInfo
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.sourceDecider
import pl.welnolia.mtauron.data.sources.local.BaseContractDao
import pl.welnolia.mtauron.data.sources.remote.ContractService
import pl.welnolia.mtauron.domain.model.BaseContract
import pl.welnolia.mtauron.domain.model.ContractsWithCustomerObjections
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.CustomerPhoneNumber
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.models.ContractPaymentNumber
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.models.ContractPaymentType
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.models.Country
import pl.welnolia.mtauron.features.main.contractDetails.models.ContractDetails
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class ContractRepositoryImpl constructor(
    private val contractService: ContractService,
    private val baseContractDao: BaseContractDao,
    private val contractConverter: ContractConverter,
    private val commonConverter: CommonConverter,
) : ContractRepository {
    /**
     * Empties the table that both the local branch of getContractsSimple and
     * getContractsSimpleFlow read from.
     */
    override suspend fun clearLocalBaseContracts() = baseContractDao.clearAll()

    /**
     * A missing record number, area or settlement unit becomes "" instead of failing here, so the
     * service gets the blank value.
     */
    override suspend fun getContractDetails(numbers: CustomerIDNumbers): ContractDetails {
        return contractConverter.toDomain(contractService.getContractDetails(
            numbers.recordNumber.orEmpty(),
            numbers.area.orEmpty(),
            numbers.settlementUnit.orEmpty()
        ))
    }

    /**
     * The first lambda is the remote branch and the second the local branch; whichever result
     * sourceDecider returns is frozen into an ImmutableList.
     */
    override suspend fun getContractsSimple(sourceDeciderModel: SourceDeciderModel): ImmutableList<BaseContract> = sourceDecider(
        sourceDeciderModel,
        {
            // The raw DTOs are saved as entities before the domain mapping. This lets later local
            // reads and flow collectors see the contracts just fetched.
            contractService.getContractsSimple().also {
                baseContractDao.insertAndReplce(it.map { dto -> contractConverter.toEntity(dto) })
            }.map { dto -> contractConverter.toDomain(dto) }
        },
        {
            baseContractDao.getBaseContracts().map { entity -> contractConverter.toDomain(entity) }
        }
    ).toImmutableList()

    /**
     * Every list the DAO flow emits is converted entity by entity and wrapped as an ImmutableList.
     * Collectors get a new list each time the table changes.
     */
    override suspend fun getContractsSimpleFlow(): Flow<ImmutableList<BaseContract>> = baseContractDao.getBaseContractsFlow()
        .map { list -> list.map { entity -> contractConverter.toDomain(entity) } }
        .map { it.toImmutableList() }

    override suspend fun getContractsSimpleWithPhoneNumber() =
        contractService.getContractsSimpleWithPhoneNumber().map { contractConverter.toDomain(it) }.toImmutableList()

    override suspend fun getContractsWithCustomerData(): ContractsWithCustomerObjections {
        return contractConverter.toDomain(contractService.getContractsWithCustomerData())
    }

    override suspend fun getEnergyAssistant(numbers: CustomerIDNumbers): EnergyAssistantInfo {
        return contractConverter.toDomain(
            contractService.getEnergyAssistant(
                numbers.recordNumber.orEmpty(),
                numbers.area.orEmpty(),
                numbers.settlementUnit.orEmpty(),
            )
        )
    }

    // Invoice payment accounts are listed first
    override suspend fun getPaymentAccount(numbers: CustomerIDNumbers): ImmutableList<ContractPaymentNumber> {
        // sortedByDescending on a Boolean key puts true before false, and the sort is stable. For
        // example, [OTHER_A, INVOICE, OTHER_B] becomes [INVOICE, OTHER_A, OTHER_B].
        return contractService.getPaymentAccount(numbers.recordNumber.orEmpty(), numbers.area.orEmpty(), numbers.settlementUnit.orEmpty())
            .map { contractConverter.toDomain(it) }.sortedByDescending { it.type == ContractPaymentType.INVOICE_PAYMENT }.toImmutableList()
    }

    override suspend fun getPhoneNumber(): CustomerPhoneNumber {
        return contractConverter.toDomain(contractService.getPhoneNumber())
    }

    override suspend fun updateContractAddressData(
        name: String,
        country: Country,
        secondCountry: Country,
        street: String,
        houseNumber: String,
        numbers: CustomerIDNumbers
    ) {
        // The record number goes both as the first argument and, with area and settlement unit,
        // inside the request through commonConverter.toDto(numbers). The two countries are
        // converted separately.
        contractService.updateContractAddressData(
            numbers.recordNumber.orEmpty(), AddressChangeRequest(
                name, contractConverter.toDto(country), contractConverter.toDto(secondCountry),
                street, houseNumber, commonConverter.toDto(numbers)
            )
        )
    }

    override suspend fun updateContractName(name: String, numbers: CustomerIDNumbers) {
        contractService.updateContractName(
            numbers.recordNumber.orEmpty(),
            ChangeCustomNameRequest(
                name, commonConverter.toDto(numbers)
            )
        )
    }

    override suspend fun updateEmail(email: String, numbers: CustomerIDNumbers) {
        // A blank email such as "" or "  " is sent as null. updatePhoneNumber, by contrast, sends
        // the phone number exactly as given.
        contractService.updateEmail(
            numbers.recordNumber.orEmpty(),
            EmailAddressChangeRequest(email.ifBlank { null }, commonConverter.toDto(numbers))
        )
    }

    override suspend fun updatePhoneNumber(numbers: CustomerIDNumbers, phoneNumber: String) {
        contractService.updatePhoneNumber(
            numbers.recordNumber.orEmpty(),
            PhoneNumberChangeRequest(phoneNumber, commonConverter.toDto(numbers))
        )
    }
}
