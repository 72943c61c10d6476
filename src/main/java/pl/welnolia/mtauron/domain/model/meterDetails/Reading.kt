/*
 * One meter reading plus the input-field state for entering it.
 */
package pl.welnolia.mtauron.domain.model.meterDetails

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.datetime.LocalDateTime
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import com.benasher44.uuid.uuid4

/**
 * The default id is a fresh random UUID, and meterInput starts as InputFieldState.EMPTY.
 */
data class Reading(
    val id: String = uuid4().toString(),
    val date: LocalDateTime?,
    val value: BigDecimal?,
    val zone: ReadingZone?,
    val meterInput: InputFieldState = InputFieldState.EMPTY
)
