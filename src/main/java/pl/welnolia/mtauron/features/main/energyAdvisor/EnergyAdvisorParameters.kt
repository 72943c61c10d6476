/*
 * Serializable holder that passes customer ID numbers to the advisor view model through Koin.
 */
package pl.welnolia.mtauron.features.main.energyAdvisor

import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Serializable
data class EnergyAdvisorParameters(
    val customerIDNumbers: CustomerIDNumbers,
)
