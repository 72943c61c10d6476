/*
 * Fetches contracts, keeps those flagged to show the energy assistant and lets the user pick one.
 * getContracts writes the request's progress into contractsRequest and, when only one contract
 * qualifies, posts a navigation side effect for it; onSelectedContractChange records the chosen
 * contract's ID numbers.
 */
package pl.welnolia.mtauron.features.main.energyAdvisorSelector

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class EnergyAdvisorSelectorViewModel(
    val contractRepository: ContractRepository,
) : BaseViewModel<
        EnergyAdvisorSelectorViewModel.EnergyAdvisorSelectorState,
        EnergyAdvisorSelectorViewModel.EnergyAdvisorSelectorSideEffect,
    >(EnergyAdvisorSelectorState()) {

    fun getContracts() =
        intent(true) {
            // Filtering happens on the fetched list, so zero or several eligible contracts post
            // nothing and leave the choice to the user.
            async(this) {
                (
                    contractRepository.getContractsWithCustomerData()
                        .paymentDetails
                        .filter { it.displayEnergyAssistant }
                ).toImmutableList().apply {
                    // With exactly one eligible contract, go straight to the calculator
                    if (this.size == 1) {
                        // requireNotNull throws IllegalArgumentException if the sole contract
                        // lacks ID numbers, so no navigation is posted in that case.
                        val customerIDNumbers = requireNotNull(this.first().customerIDNumbers)
                        postSideEffect(EnergyAdvisorSelectorSideEffect.NavigateToCalculator(customerIDNumbers))
                    }
                }
            }.execute { state.copy(contractsRequest = it) }
        }

    /**
     * Only the ID numbers are kept, not the whole PaymentDetails, and a null value clears the
     * selection.
     */
    fun onSelectedContractChange(paymentDetails: PaymentDetails) =
        intent(true) { reduce { state.copy(selectedContract = paymentDetails.customerIDNumbers) } }

    data class EnergyAdvisorSelectorState(
        val contractsRequest: Async<ImmutableList<PaymentDetails>> = Uninitialized,
        val selectedContract: CustomerIDNumbers? = null,
    )

    sealed class EnergyAdvisorSelectorSideEffect {
        data class NavigateToCalculator(
            val customerIDNumbers: CustomerIDNumbers,
        ) : EnergyAdvisorSelectorSideEffect()
    }
}
