/*
 * Holds the energy advisor screen's state, seeded with customer numbers from the screen
 * parameters, and loads the advisor links on request through the use case, keeping the request's
 * Async value in that state.
 */
package pl.welnolia.mtauron.features.energyAdvisor

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

class EnergyAdvisorViewModel(
    private val energyAdvisorUseCase: EnergyAdvisorUseCase,
    energyAdvisorParameters: EnergyAdvisorParameters,
) : BaseViewModel<EnergyAdvisorViewModel.EnergyAdvisorState, Unit>(
        EnergyAdvisorState(
            customerIDNumbers = energyAdvisorParameters.customerIDNumbers,
        ),
    ) {
    data class EnergyAdvisorState(
        val webViewTokenRequest: Async<EnergyAdvisorModel> = Uninitialized,
        val customerIDNumbers: CustomerIDNumbers,
    )

    /**
     * The customer numbers come from the current state, and the lambda passed to execute stores
     * the use case's Async value in webViewTokenRequest.
     */
    fun getEneryAdvisorLink() {
        intent {
            async {
                energyAdvisorUseCase
                    .invoke(state.customerIDNumbers)
            }.execute { state.copy(webViewTokenRequest = it) }
        }
    }
}
