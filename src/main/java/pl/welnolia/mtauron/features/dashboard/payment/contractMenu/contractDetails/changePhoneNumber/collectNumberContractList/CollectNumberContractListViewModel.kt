/*
 * Loads the user's contracts when created, lets the user tick them one by one or all at once, then
 * sends the stored phone number for the ticked ones. The state holds the phone number, the
 * contract list with its selection flags, and the update request. Selection changes replace the
 * list with a new Success value rather than reloading it. Every action except loading needs the
 * list to be present first.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList

import agreements.AgreementList
import collections.toAgreementList
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository

class CollectNumberContractListViewModel(
    parameters: CollectNumberContractListParameters,
    private val contractRepository: ContractRepository
) : BaseViewModel<CollectNumberContractListViewModel.CollectNumberContractListState, Unit>(
    initialState = CollectNumberContractListState(parameters = parameters)
) {

    data class CollectNumberContractListState(
        val phoneNumber: String,
        val getContractDetailsRequest: Async<AgreementList> = Uninitialized,
        val updatePhoneNumberRequest: Async<Unit> = Uninitialized
    ) {
        /**
         * Takes only the phone number from the parameters, so both requests start Uninitialized.
         */
        constructor(parameters: CollectNumberContractListParameters) : this(parameters.phoneNumber)

        /**
         * Throws when invoke() yields null. An empty list counts as all selected, since all() is
         * true on an empty collection.
         */
        val isAllSelected: Boolean
            get() = requireNotNull(getContractDetailsRequest.invoke()).all { it.isSelected }
    }

    init {
        // Starts loading at construction, so that later actions can find the list.
        getContractDetails()
    }

    fun getContractDetails() = intent(true) {
        async(this) { contractRepository.getContractsSimpleWithPhoneNumber() }
            .execute(state.getContractDetailsRequest) { state.copy(getContractDetailsRequest = it) }
    }

    fun onContractCheckChanged(isChecked: Boolean, contractID: String) = intent(true) {
        val currentContractList = requireNotNull(state.getContractDetailsRequest.invoke())
        val contractList = currentContractList.map {
            // Matches by id. If no contract has the id, the list stays the same; if ids repeat,
            // every match is changed.
            if (it.id == contractID) it.copy(isSelected = isChecked)
            else it
        }
        reduce { state.copy(getContractDetailsRequest = Success(contractList.toAgreementList())) }
    }

    fun selectAll(isChecked: Boolean) = intent(true) {
        val currentContractList = requireNotNull(state.getContractDetailsRequest.invoke())
        val contractList = currentContractList.map {
            // Sets every flag to isChecked, so selectAll(false) clears the whole selection.
            it.copy(isSelected = isChecked)
        }
        reduce { state.copy(getContractDetailsRequest = Success(contractList.toAgreementList())) }
    }

    fun updatePhoneNumber() = intent(true) {
        async(this) {
            // Sends the new number for every selected contract that has customer identifiers
            requireNotNull(state.getContractDetailsRequest.invoke()).forEach { contract ->
                if (contract.isSelected && contract.customerIdNumbers != null) {
                    // Calls run one after another inside the single async block, so
                    // updatePhoneNumberRequest covers the whole batch. An exception from one call
                    // stops the remaining ones.
                    contractRepository.updatePhoneNumber(
                        contract.customerIdNumbers,
                        state.phoneNumber
                    )
                }
            }
        }.execute { state.copy(updatePhoneNumberRequest = it) }
    }
}
