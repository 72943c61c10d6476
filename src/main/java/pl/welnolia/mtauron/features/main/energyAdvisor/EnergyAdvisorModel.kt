/*
 * Pairs the login URL with the advisor URL loaded after it.
 */
package pl.welnolia.mtauron.features.main.energyAdvisor

data class EnergyAdvisorModel(
    val loginUrl: String,
    val energyAdvisorUrl: String,
)
