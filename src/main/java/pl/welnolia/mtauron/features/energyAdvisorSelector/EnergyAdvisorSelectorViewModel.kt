/*
 * Loads the contracts eligible for the energy advisor and holds the user's choice among them for
 * the selector screen. getContracts wraps the repository call in async and execute, so
 * contractsRequest moves through the Async states until it holds the filtered list. On the way it
 * posts NavigateToCalculator when exactly one contract remains. onSelectedContractChange records
 * only the chosen contract's customerIDNumbers, which the screen compares against each row and
 * passes on.
 */
package pl.welnolia.mtauron.features.energyAdvisorSelector

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.dashboard.payment.model.PaymentDetails

class EnergyAdvisorSelectorViewModel(
    val contractRepository: ContractRepository,
) : BaseViewModel<EnergyAdvisorSelectorViewModel.EnergyAdvisorSelectorState, EnergyAdvisorSelectorViewModel.EnergyAdvisorSelectorSideEffect>(
    EnergyAdvisorSelectorViewModel.EnergyAdvisorSelectorState(),
) {
    fun getContracts() {
        intent {
            async(
                this@EnergyAdvisorSelectorViewModel,
                this,
            ) {
                // Keeps contracts whose displayEnergyAssistant is true; for example, three
                // contracts with two flagged give a two-item list, and the selector is shown.
                // requireNotNull below throws if the single contract has no customerIDNumbers.
                contractRepository.getContractsWithCustomerData().paymentDetails.filter { it.displayEnergyAssistant }
                    .toImmutableList()
                    .let {
                        // A single eligible contract skips the selection and opens the calculator directly
                        if (it.size == 1) {
                            postSideEffect(
                                EnergyAdvisorSelectorSideEffect.NavigateToCalculator(
                                    requireNotNull(it.first().customerIDNumbers),
                                ),
                            )
                            // The one-item list is still returned and stored, and the screen shows
                            // loading for it while the navigation runs.
                            it
                        } else it
                    }
            }.execute { state.copy(contractsRequest = it) }
        }
    }

    fun onSelectedContractChange(paymentDetails: PaymentDetails) {
        intent {
            reduce { state.copy(selectedContract = paymentDetails.customerIDNumbers) }
        }
    }

    data class EnergyAdvisorSelectorState(
        val contractsRequest: Async<ImmutableList<PaymentDetails>> = Uninitialized,
        val selectedContract: CustomerIDNumbers? = null,
    )

    sealed class EnergyAdvisorSelectorSideEffect {
        data class NavigateToCalculator(val customerIDNumbers: CustomerIDNumbers) :
            EnergyAdvisorSelectorSideEffect()
    }
}
