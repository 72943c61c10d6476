/*
 * Two URLs: a login page, then the energy advisor page.
 */
package pl.welnolia.mtauron.features.energyAdvisor

data class EnergyAdvisorModel(
    val loginUrl: String,
    val energyAdvisorUrl: String,
)
