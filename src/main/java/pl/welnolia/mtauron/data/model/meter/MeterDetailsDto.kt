/*
 * Bundles one meter's address, customer IDs, tariff, reading type and readings with flags for
 * sending readings and for reminders.
 */
package pl.welnolia.mtauron.data.model.meter

import pl.welnolia.mtauron.data.model.contract.AddressData
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

/**
 * Every property is nullable with no default, so callers must pass each one.
 */
data class MeterDetailsDto(
    var addressData: AddressData?,
    var canSendReading: Boolean?,
    var customName: String?,
    var customerIdNumbers: CustomerIDNumbers?,
    var readingType: ReadingType?,
    var readings: List<Reading>?,
    var remindersTurnedOn: Boolean?,
    var tariff: String?
)
