package pl.welnolia.mtauron.data.entities

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.datetime.LocalDateTime
import com.benasher44.uuid.uuid4

/**
 * When no id is passed, uuid4() supplies one at each construction; copy() keeps the
 * existing id.
 */
data class PaymentArchiveModelEntity(
    val id : String = uuid4().toString(),
    val customerNumber : String?,
    val documentNumber: String?,
    val documentAmount : BigDecimal?,
    val type : PaymentTypeEntity?,
    val paymentDate: LocalDateTime,
    val value : BigDecimal,
    val address : String,
    val paymentDateDay: LocalDateTime?
)
