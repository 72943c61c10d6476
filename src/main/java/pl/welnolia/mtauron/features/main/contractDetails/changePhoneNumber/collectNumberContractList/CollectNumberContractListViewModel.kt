/*
 * Loads contracts when created, lets the user tick them one by one or all at once, then sends the
 * new phone number for each ticked contract. The contract list request holds both the loaded data
 * and the selection, because tick changes are written back into it as a new Success. Selection and
 * update calls need that list to be loaded first.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.models.PhoneContract

class CollectNumberContractListViewModel(
    parameters: CollectNumberContractListParameters,
    private val contractRepository: ContractRepository
) : BaseViewModel<CollectNumberContractListViewModel.CollectNumberContractListState, Unit>(
    CollectNumberContractListState(parameters)
) {

    data class CollectNumberContractListState(
        val phoneNumber: String,
        val getContractDetailsRequest: Async<ImmutableList<PhoneContract>> = Uninitialized,
        val updatePhoneNumberRequest: Async<Unit> = Uninitialized
    ) {
        constructor(parameters: CollectNumberContractListParameters) : this(parameters.phoneNumber)

        /**
         * Throws through requireNotNull while the list request holds no value; an empty list
         * counts as all selected.
         */
        val isAllSelected get() = requireNotNull(getContractDetailsRequest.invoke()).all { it.isSelected }
    }

    init {
        getContractDetails()
    }

    fun getContractDetails() = intent(true){
        // The current request is passed to execute, and each Async outcome is stored back through
        // the reducer.
        async { contractRepository.getContractsSimpleWithPhoneNumber() }.execute(
            state.getContractDetailsRequest
        ) { state.copy(getContractDetailsRequest = it) }
    }

    fun onContractCheckChanged(
        isChecked: Boolean,
        contractID: String
    ) = intent(true) {
        val contracts = requireNotNull(state.getContractDetailsRequest.invoke())
        val reduceList = contracts.map {
            // Only contracts whose id matches change, so ticking id "A" leaves "B" as it was;
            // every contract sharing that id changes together.
            if (it.id == contractID) {
                it.copy(isSelected = isChecked)
            } else {
                it
            }
        }

        reduce { state.copy(getContractDetailsRequest = Success(reduceList.toImmutableList())) }
    }

    fun selectAll(
        isChecked: Boolean
    ) = intent(true) {
        val contracts = requireNotNull(state.getContractDetailsRequest.invoke())
        val reduceList = contracts.map {
            it.copy(isSelected = isChecked)
        }
        reduce { state.copy(getContractDetailsRequest = Success(reduceList.toImmutableList())) }
    }

    fun updatePhoneNumber() = intent(true) {
        async {
            // State is read when the async block runs, so ticks made before this call are
            // included.
            val contracts = requireNotNull(state.getContractDetailsRequest.invoke())

            contracts.forEach {
                // Selected contracts without customerIdNumbers are skipped. Calls run one after
                // another, so an exception stops the remaining updates.
                if (it.isSelected && it.customerIdNumbers != null) {
                    contractRepository.updatePhoneNumber(it.customerIdNumbers, state.phoneNumber)
                }
            }
        }.execute { state.copy(updatePhoneNumberRequest = it) }
    }
}
