/*
 * Defines the Room row for one archived payment in the payment_historyV2 table. Its type column
 * holds a PaymentTypeEntity value.
 */
package pl.welnolia.mtauron.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.UUID

@Entity("payment_historyV2")
data class PaymentArchiveModelEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "customer_number")
    val customerNumber: String?,
    @ColumnInfo(name = "document_number")
    val documentNumber: String?,
    @ColumnInfo(name = "document_amount")
    val documentAmount: BigDecimal?,
    @ColumnInfo("type")
    val type: PaymentTypeEntity?,
    @ColumnInfo(name = "payment_date")
    val paymentDate: LocalDateTime,
    @ColumnInfo(name = "payment_value")
    val value: BigDecimal,
    @ColumnInfo(name = "address")
    val address: String,
    @ColumnInfo(name = "payment_date_day")
    val paymentDateDay: LocalDateTime?,
)
