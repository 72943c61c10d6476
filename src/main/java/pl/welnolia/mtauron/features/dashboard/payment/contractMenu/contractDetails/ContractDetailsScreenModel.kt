/*
 * Loads the contract details for one customer's ID numbers and keeps the outcome in screen state.
 * Creating the model starts the first load at once. Each Async value the repository call produces
 * is folded back into contractDetailsRequest through a state copy, and that field starts as
 * Uninitialized.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models.ContractDetails

class ContractDetailsScreenModel(
    private val contractRepository: ContractRepository,
    parameters: ContractDetailsParameters,
) : BaseScreenModel<ContractDetailsScreenModel.ContractDetailsState, Unit>(
    ContractDetailsState(parameters = parameters)
) {
    /**
     * This runs once per model instance, so the screen shows a load without any caller asking for
     * one.
     */
    init {
        getContractDetails()
    }

    /**
     * With the default false, the stored request is handed to execute as the prior value; passing
     * true hands null instead.
     */
    fun getContractDetails(forceUpdate: Boolean = false) {
        intent(true) {
            // The previous request is passed on unless a fresh load is forced.
            async { contractRepository.getContractDetails(state.customerIdNumbers) }.execute(
                if (!forceUpdate) {
                    state.contractDetailsRequest
                } else {
                    null
                }
            ) {
                // Each emitted value replaces only the request field, and customerIdNumbers keeps
                // its value.
                state.copy(contractDetailsRequest = it)
            }
        }
    }

    data class ContractDetailsState(
        val customerIdNumbers: CustomerIDNumbers,
        val contractDetailsRequest: Async<ContractDetails> = Uninitialized
    ) {
        /**
         * Only customerIDNumbers is taken from the parameters, and the request field keeps its
         * Uninitialized default.
         */
        constructor(parameters: ContractDetailsParameters) :
                this(customerIdNumbers = parameters.customerIDNumbers)
    }
}
