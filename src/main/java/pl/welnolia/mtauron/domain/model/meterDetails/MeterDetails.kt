/*
 * Bundles a meter's details with its readings and tariff.
 */
package pl.welnolia.mtauron.domain.model.meterDetails

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * Unlike Meter, canSendReading is nullable and no field has a default, so every value must be
 * passed.
 */
data class MeterDetails(
    val addressData: Address?,
    val canSendReading: Boolean?,
    val customName: String?,
    val customerIdNumbers: CustomerIDNumbers?,
    val readingType: ReadingType?,
    val readings: ImmutableList<Reading>?,
    val tariff: String?
)
