/*
 * Contract for suspending production of an EnergyAdvisorModel.
 */
package pl.welnolia.mtauron.features.main.energyAdvisor

import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

interface EnergyAdvisorUseCase {
    /**
     * Operator invoke allows calling useCase(ids) from coroutines.
     */
    suspend operator fun invoke(customerIDNumbers: CustomerIDNumbers): EnergyAdvisorModel
}
