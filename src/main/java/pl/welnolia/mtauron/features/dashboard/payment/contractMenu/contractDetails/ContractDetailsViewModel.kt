/*
 * Loads the contract details for the customer numbers given at creation and keeps the request's
 * progress in the screen state. Construction starts one load at once, and later calls can ask for
 * a forced refresh.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models.ContractDetails

class ContractDetailsViewModel(
    private val contractRepository: ContractRepository,
    parameters: ContractDetailsParameters
) : BaseViewModel<ContractDetailsViewModel.ContractDetailsState, Unit>(ContractDetailsState(parameters)) {

    init {
        getContractDetails()
    }

    fun getContractDetails(forceUpdate: Boolean = false) = intent(true) {
        val request = async { contractRepository.getContractDetails(state.customerIdNumbers) }
        // Without forceUpdate the stored request is handed to execute, while a forced refresh
        // hands it null instead; each result is written back into contractDetailsRequest.
        request.execute(if (forceUpdate) null else state.contractDetailsRequest) {
            state.copy(contractDetailsRequest = it)
        }
    }

    data class ContractDetailsState(
        val customerIdNumbers: CustomerIDNumbers,
        val contractDetailsRequest: Async<ContractDetails> = Uninitialized
    ) {
        /**
         * Only the customer numbers are taken from the parameters, so the request always starts as
         * Uninitialized.
         */
        constructor(parameters: ContractDetailsParameters) : this(parameters.customerIDNumbers)
    }
}
