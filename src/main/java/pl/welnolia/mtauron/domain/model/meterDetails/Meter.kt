/*
 * Describes one meter: address, reading type, status, reminder flag and send permission.
 */
package pl.welnolia.mtauron.domain.model.meterDetails

import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import com.benasher44.uuid.uuid4

/**
 * The default id is a new random UUID on each construction, so otherwise equal meters compare
 * unequal.
 */
data class Meter(
    val id: String = uuid4().toString(),
    val customName: String?,
    val readingType: ReadingType?,
    val statusBar: StatusBar?,
    val addressData: Address?,
    val remindersTurnedOn: Boolean = false,
    val canSendReading: Boolean,
    val isMeterReadDisabled: Boolean?,
    val customerIdNumbers: CustomerIDNumbers?
)
