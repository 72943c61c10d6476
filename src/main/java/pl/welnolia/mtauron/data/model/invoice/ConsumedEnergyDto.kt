/*
 * Wraps one non-null consumed energy amount listed on an archived invoice.
 */
package pl.welnolia.mtauron.data.model.invoice

data class ConsumedEnergyDto(
    val amount: Double
)
