package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.SourceDeciderModel
import pl.welnolia.mtauron.data.model.EnergyAssistantInfo
import pl.welnolia.mtauron.domain.model.BaseContract
import pl.welnolia.mtauron.domain.model.ContractsWithCustomerObjections
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.CustomerPhoneNumber
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.models.ContractPaymentNumber
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.models.Country
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.models.PhoneContract
import pl.welnolia.mtauron.features.main.contractDetails.models.ContractDetails

/** Kotlin form of the decompiled ContractRepository.java, callable as suspend functions. */
interface ContractRepository {
    /** Clears only the locally stored contracts. */
    suspend fun clearLocalBaseContracts()

    /** The SourceDeciderModel chooses the source; the Flow variant follows the local table. */
    suspend fun getContractsSimple(sourceDeciderModel: SourceDeciderModel): ImmutableList<BaseContract>

    suspend fun getContractsSimpleFlow(): Flow<ImmutableList<BaseContract>>

    suspend fun getContractsSimpleWithPhoneNumber(): ImmutableList<PhoneContract>

    suspend fun getContractsWithCustomerData(): ContractsWithCustomerObjections

    suspend fun getContractDetails(numbers: CustomerIDNumbers): ContractDetails

    suspend fun updateContractName(name: String, numbers: CustomerIDNumbers)

    /** The new correspondence address: postal code, the city and street chosen from the lists, and the numbers. */
    suspend fun updateContractAddressData(
        zipCode: String,
        city: Country,
        street: Country,
        houseNumber: String,
        appartmentNumber: String,
        customerIDNumbers: CustomerIDNumbers,
    )

    suspend fun getPaymentAccount(numbers: CustomerIDNumbers): ImmutableList<ContractPaymentNumber>

    suspend fun getPhoneNumber(): CustomerPhoneNumber

    suspend fun updatePhoneNumber(customerIDNumbers: CustomerIDNumbers, newPhoneNumber: String)

    suspend fun getEnergyAssistant(numbers: CustomerIDNumbers): EnergyAssistantInfo

    suspend fun updateEmail(newEmail: String, customerIDNumbers: CustomerIDNumbers)
}
