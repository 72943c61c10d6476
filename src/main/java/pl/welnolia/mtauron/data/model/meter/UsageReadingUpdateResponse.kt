/*
 * Carries the update result: nullable amount to pay, tariff and message, plus non-null customer
 * ids and a HashMap of readings per zone.
 */
package pl.welnolia.mtauron.data.model.meter

import java.io.Serializable
import java.util.HashMap

import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

data class UsageReadingUpdateResponse
    (
    var amountToPay: Double?,
    var tariff: String?,
    var message: String?,
    var customerIdNumbers: CustomerIDNumbers,
    var reading: HashMap<ReadingZone, Int>
) : Serializable
