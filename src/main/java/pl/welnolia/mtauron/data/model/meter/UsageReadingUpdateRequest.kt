/*
 * Pairs nullable customer ids with a non-null map of integer readings per zone.
 */
package pl.welnolia.mtauron.data.model.meter

import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

data class UsageReadingUpdateRequest(
    var customerIDNumbers: CustomerIDNumbers?,
    var reading: Map<ReadingZone, Int>
)
