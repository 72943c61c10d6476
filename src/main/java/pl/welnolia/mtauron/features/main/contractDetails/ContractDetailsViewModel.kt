/*
 * Holds the contract details screen state and loads the contract's details from the repository for
 * the customer ID numbers given in the screen parameters. Construction starts the first load, and
 * getContractDetails can be called again later, with forceUpdate passing null to execute in place
 * of the current request state.
 */
package pl.welnolia.mtauron.features.main.contractDetails

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.main.contractDetails.models.ContractDetails

class ContractDetailsViewModel(
	private val contractRepository: ContractRepository,
	parameters: ContractDetailsParameters,
) : BaseViewModel<ContractDetailsViewModel.ContractDetailsState, Unit>(
	initialState = ContractDetailsViewModel.ContractDetailsState(parameters),
) {
	init {
		getContractDetails()
	}

	data class ContractDetailsState(
		val customerIdNumbers: CustomerIDNumbers,
		val contractDetailsRequest: Async<ContractDetails> = Uninitialized,
	) {
		/**
		 * Only customerIDNumbers is taken from the parameters, so the request field starts at
		 * Uninitialized.
		 */
		constructor(parameters: ContractDetailsParameters) : this(parameters.customerIDNumbers)
	}

	fun getContractDetails(forceUpdate: Boolean = false) = intent(registerIdling = true) {
		async {
			contractRepository.getContractDetails(state.customerIdNumbers)
		}.execute(if (forceUpdate) null else state.contractDetailsRequest) { request ->
			// Store the latest request state in the screen state
			state.copy(contractDetailsRequest = request)
		}
	}
}
