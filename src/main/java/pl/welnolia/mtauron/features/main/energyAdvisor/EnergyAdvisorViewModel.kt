/*
 * Holds the energy advisor state, seeded with the customer ID numbers from the screen parameters,
 * and fetches the advisor link through the use case. Each Async value that execute hands to the
 * reducer replaces webViewTokenRequest, so the UI can show loading, error or result.
 */
package pl.welnolia.mtauron.features.main.energyAdvisor

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

class EnergyAdvisorViewModel(
    private val energyAdvisorUseCase: EnergyAdvisorUseCase,
    energyAdvisorParameters: EnergyAdvisorParameters
) : BaseViewModel<EnergyAdvisorViewModel.EnergyAdvisorState, Unit>(
    EnergyAdvisorState(customerIDNumbers = energyAdvisorParameters.customerIDNumbers)
) {

    fun getEneryAdvisorLink() {
        intent {
            async {
                // Reads customerIDNumbers from the current state when the intent runs, not from
                // the constructor parameters.
                energyAdvisorUseCase(state.customerIDNumbers)
            }
                .execute(
                    reducer = { async ->
                        state.copy(webViewTokenRequest = async)
                    }
                )
        }
    }

    data class EnergyAdvisorState(
        val webViewTokenRequest: Async<EnergyAdvisorModel> = Uninitialized,
        val customerIDNumbers: CustomerIDNumbers
    )
}
