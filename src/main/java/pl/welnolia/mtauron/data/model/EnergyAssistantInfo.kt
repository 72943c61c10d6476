/*
 * Holds a single link to an offer calculator as a plain value.
 */
package pl.welnolia.mtauron.data.model

data class EnergyAssistantInfo(val offerCalculatorLink: String)
