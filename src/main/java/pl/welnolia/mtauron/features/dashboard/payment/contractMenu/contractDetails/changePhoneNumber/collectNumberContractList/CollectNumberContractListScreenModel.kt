/*
 * Lists contracts so the user can pick which ones get a new phone number. When the model is built
 * it loads contracts with phone numbers from the repository into state. The checkbox handlers
 * rewrite the isSelected flags of the loaded list and store it back as Success, and
 * updatePhoneNumber then walks the selected contracts. The phone number comes from the parameters
 * and never changes in state. The checkbox handlers, the update and isAllSelected all throw
 * through requireNotNull if getContractDetailsRequest yields no value.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList.models.PhoneContract

class CollectNumberContractListScreenModel(
    parameters: CollectNumberContractListParameters,
    private val contractRepository: ContractRepository,
) : BaseScreenModel<CollectNumberContractListScreenModel.CollectNumberContractListState, Unit>(initialState = CollectNumberContractListState(parameters)) {

    /**
     * Loading starts as soon as the model exists, so the screen does not need to trigger it.
     */
    init {
        getContractDetails()
    }

    fun getContractDetails() = intent(loading = true) {
        async(request = { contractRepository.getContractsSimpleWithPhoneNumber() })
            .execute(state.getContractDetailsRequest) {
                state.copy(getContractDetailsRequest = it)
            }
    }


    fun onContractCheckChanged(isChecked: Boolean, contractID: String) = intent(loading = true) {
        // Only contracts whose id matches change. With duplicate ids every match changes, and an
        // unknown id leaves the list as it was.
        val contracts = requireNotNull(state.getContractDetailsRequest()).map {
            if (it.id == contractID) {
                it.copy(isSelected = isChecked)
            } else {
                it
            }
        }

        reduce {
            // Wrapping the edited list in Success replaces the loaded state locally without a new
            // request.
            state.copy(getContractDetailsRequest = Success(contracts.toImmutableList()))
        }
    }

    fun selectAll(isChecked: Boolean) = intent(loading = true) {

        // Gives every contract the same flag, so the select-all box drives all rows at once.
        val contracts = requireNotNull(state.getContractDetailsRequest()).map {
            it.copy(isSelected = isChecked)
        }

        reduce {
            state.copy(getContractDetailsRequest = Success(contracts.toImmutableList()))
        }
    }

    // Sends the new phone number for every selected contract that has customer id numbers
    fun updatePhoneNumber() = intent(loading = true) {
        async(
            request = {
                requireNotNull(state.getContractDetailsRequest()).forEach {
                    // The calls run one after another in list order, so a thrown failure skips the
                    // contracts that remain.
                    if (it.isSelected) {
                        it.customerIdNumbers?.let { customerIdNumbers ->
                            contractRepository.updatePhoneNumber(
                                customerIdNumbers = customerIdNumbers,
                                phoneNumber = state.phoneNumber
                            )
                        }
                    }
                }
            }
        ).execute {
            // The result of the whole loop is stored as a single updatePhoneNumberRequest.
            state.copy(updatePhoneNumberRequest = it)
        }
    }


    data class CollectNumberContractListState(
        val phoneNumber: String,
        val getContractDetailsRequest: Async<ImmutableList<PhoneContract>> = Uninitialized,
        val updatePhoneNumberRequest: Async<Unit> = Uninitialized,
    ) {

        /**
         * Both requests start Uninitialized, and only the phone number comes from the parameters.
         */
        constructor(parameters: CollectNumberContractListParameters) : this(
            phoneNumber = parameters.phoneNumber
        )

        /**
         * Returns true only when each contract is selected, so an empty list gives true. The loop
         * stops at the first unselected contract.
         */
        fun isAllSelected(): Boolean {
            val contracts = requireNotNull(getContractDetailsRequest())
            var isAllSelected = true
            for (it in contracts) {
                if (!it.isSelected) {
                    isAllSelected = false
                    break
                }
            }
            return isAllSelected
        }
    }
}
