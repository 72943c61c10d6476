/*
 * Implements PaymentsDao against a RoomDatabase with SQL run on prepared statements. Writes go
 * through a single insert adapter whose bind step turns each entity into nine positional
 * parameters: decimals and date-times become text through shared converter instances, and the
 * payment type becomes its enum name. Both read paths reverse that mapping column by column with
 * identical row-decoding code. One runs once as a suspending call, and the other is wrapped in a
 * flow that is rerun when archival_payments changes. The replace operation wraps the interface's
 * default clear-then-insert in one transaction, so the two steps commit or roll back together.
 */
package pl.welnolia.mtauron.data.sources.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import pl.welnolia.mtauron.data.dbConverters.BigDecimalConverter
import pl.welnolia.mtauron.data.dbConverters.DateTimeConverter
import pl.welnolia.mtauron.data.entities.PaymentArchiveModelEntity
import pl.welnolia.mtauron.data.entities.PaymentTypeEntity

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
        "REMOVAL"])
public class PaymentsDao_Impl(
    __db: RoomDatabase,
) : PaymentsDao {
    private val __db: RoomDatabase

    /**
     * Built once in init and reused by every insertAllPaymentsInvoices call.
     */
    private val __insertAdapterOfPaymentArchiveModelEntity:
            EntityInsertAdapter<PaymentArchiveModelEntity>

    /**
     * The converters are constructed directly rather than taken from the database, which fits
     * getRequiredConverters returning an empty list. The same instances serve bind and both read
     * paths.
     */
    private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter()

    private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()
    init {
        this.__db = __db
        this.__insertAdapterOfPaymentArchiveModelEntity = object :
                EntityInsertAdapter<PaymentArchiveModelEntity>() {
            // The column order here fixes the parameter indices used in bind; for example, address
            // is parameter 8 and paymentDateDay is 9. With OR ABORT, a constraint conflict makes
            // the statement fail with an exception instead of skipping or replacing the row.
            protected override fun createQuery(): String =
                    "INSERT OR ABORT INTO `archival_payments` (`id`,`customerNumber`,`documentNumber`,`documentAmount`,`type`,`paymentDate`,`value`,`address`,`paymentDateDay`) VALUES (?,?,?,?,?,?,?,?,?)"

            // Each nullable field is checked and bound as NULL when absent. id and address are
            // non-null Strings on the entity, so they are bound as text with no check.
            protected override fun bind(statement: SQLiteStatement,
                    entity: PaymentArchiveModelEntity) {
                statement.bindText(1, entity.id)
                val _tmpCustomerNumber: String? = entity.customerNumber
                if (_tmpCustomerNumber == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpCustomerNumber)
                }
                val _tmpDocumentNumber: String? = entity.documentNumber
                if (_tmpDocumentNumber == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpDocumentNumber)
                }
                val _tmp: BigDecimal? = entity.documentAmount
                // The null check comes after conversion, so whatever the converter returns for a
                // null amount decides between NULL and text.
                val _tmp_1: String? = __bigDecimalConverter.fromBigDecimal(_tmp)
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_1)
                }
                val _tmpType: PaymentTypeEntity? = entity.type
                if (_tmpType == null) {
                    statement.bindNull(5)
                } else {
                    // The enum is stored by name, so SUBTRACT becomes the text "SUBTRACT".
                    // __PaymentTypeEntity_stringToEnum must accept exactly these strings, or
                    // stored rows cannot be read back.
                    statement.bindText(5, __PaymentTypeEntity_enumToString(_tmpType))
                }
                // The read path rejects a NULL in column 6, so the converter must return non-null
                // text for every stored paymentDate.
                val _tmp_2: String? = __dateTimeConverter.dateTimeToJson(entity.paymentDate)
                if (_tmp_2 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_2)
                }
                val _tmp_3: String? = __bigDecimalConverter.fromBigDecimal(entity.value)
                if (_tmp_3 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_3)
                }
                statement.bindText(8, entity.address)
                val _tmp_4: LocalDateTime? = entity.paymentDateDay
                val _tmp_5: String? = __dateTimeConverter.dateTimeToJson(_tmp_4)
                if (_tmp_5 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_5)
                }
            }
        }
    }

    public override suspend fun clearTable(): Unit {
        // Runs as a writing, transactional operation on a connection from __db.
        return performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM archival_payments"
            // use closes the statement even if step throws. One step is enough because a DELETE
            // returns no rows.
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
              }
          }
      }

    /**
     * A one-shot, read-only query with no transaction. It returns a snapshot list rather than
     * observing later changes.
     */
    public override suspend fun getArchivalPayments(): List<PaymentArchiveModelEntity> = performSuspending(__db, true, false) { _connection ->
          val _sql: String = "SELECT * FROM archival_payments"
          _connection.prepare(_sql).use { _stmt ->
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCustomerNumber: Int = getColumnIndexOrThrow(_stmt, "customerNumber")
            val _columnIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_stmt, "documentNumber")
            val _columnIndexOfDocumentAmount: Int = getColumnIndexOrThrow(_stmt, "documentAmount")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfPaymentDate: Int = getColumnIndexOrThrow(_stmt, "paymentDate")
            val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
            val _columnIndexOfPaymentDateDay: Int = getColumnIndexOrThrow(_stmt, "paymentDateDay")
            val _result: MutableList<PaymentArchiveModelEntity> = mutableListOf()
            // step returns false after the last row, so an empty table yields an empty list.
            while (_stmt.step()) {
              val _item: PaymentArchiveModelEntity
              val _tmpId: String
              // id is read with no NULL check because the entity field is a non-null String.
              _tmpId = _stmt.getText(_columnIndexOfId)
              val _tmpCustomerNumber: String?
              if (_stmt.isNull(_columnIndexOfCustomerNumber)) {
                _tmpCustomerNumber = null
              } else {
                _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber)
              }
              val _tmpDocumentNumber: String?
              if (_stmt.isNull(_columnIndexOfDocumentNumber)) {
                _tmpDocumentNumber = null
              } else {
                _tmpDocumentNumber = _stmt.getText(_columnIndexOfDocumentNumber)
              }
              val _tmpDocumentAmount: BigDecimal?
              val _tmp: String?
              if (_stmt.isNull(_columnIndexOfDocumentAmount)) {
                _tmp = null
              } else {
                _tmp = _stmt.getText(_columnIndexOfDocumentAmount)
              }
              // A SQL NULL reaches the converter as null, and its result is kept as-is because
              // documentAmount is nullable.
              _tmpDocumentAmount = __bigDecimalConverter.stringToBigDecimal(_tmp)
              val _tmpType: PaymentTypeEntity?
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null
              } else {
                // Text that is not one of the three enum names throws IllegalArgumentException,
                // which fails the whole query rather than just this row.
                _tmpType = __PaymentTypeEntity_stringToEnum(_stmt.getText(_columnIndexOfType))
              }
              val _tmpPaymentDate: LocalDateTime
              val _tmp_1: String?
              if (_stmt.isNull(_columnIndexOfPaymentDate)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfPaymentDate)
              }
              // paymentDate is non-nullable. If the column is NULL, or the converter returns null
              // for its text, error() throws IllegalStateException and no list is returned.
              val _tmp_2: LocalDateTime? = __dateTimeConverter.dateTimeFromJson(_tmp_1)
              if (_tmp_2 == null) {
                error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
              } else {
                _tmpPaymentDate = _tmp_2
              }
              val _tmpValue: BigDecimal
              val _tmp_3: String?
              if (_stmt.isNull(_columnIndexOfValue)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _stmt.getText(_columnIndexOfValue)
              }
              // value follows the same rule as paymentDate: a NULL or unconvertible column aborts
              // the whole read.
              val _tmp_4: BigDecimal? = __bigDecimalConverter.stringToBigDecimal(_tmp_3)
              if (_tmp_4 == null) {
                error("Expected NON-NULL 'com.ionspin.kotlin.bignum.decimal.BigDecimal', but it was NULL.")
              } else {
                _tmpValue = _tmp_4
              }
              val _tmpAddress: String
              _tmpAddress = _stmt.getText(_columnIndexOfAddress)
              val _tmpPaymentDateDay: LocalDateTime?
              val _tmp_5: String?
              if (_stmt.isNull(_columnIndexOfPaymentDateDay)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _stmt.getText(_columnIndexOfPaymentDateDay)
              }
              // paymentDateDay is nullable, so a null from the converter passes through to the
              // entity unchanged.
              _tmpPaymentDateDay = __dateTimeConverter.dateTimeFromJson(_tmp_5)
              _item =
                      PaymentArchiveModelEntity(id = _tmpId,
                      customerNumber = _tmpCustomerNumber,
                      documentNumber = _tmpDocumentNumber,
                      documentAmount = _tmpDocumentAmount,
                      type = _tmpType,
                      paymentDate = _tmpPaymentDate,
                      value = _tmpValue,
                      address = _tmpAddress,
                      paymentDateDay = _tmpPaymentDateDay)
              // Rows are appended in whatever order SQLite returns them. The query has no ORDER
              // BY, so callers must not rely on the order.
              _result.add(_item)
            }
            _result
          }
        }

    /**
     * This is the observable form of getArchivalPayments. The query block reruns and emits a fresh
     * list whenever Room reports a change to any table in _tables.
     */
    public override fun getArchivalPaymentsFlow(): Flow<List<PaymentArchiveModelEntity>> {
        val _tables: Array<String> = arrayOf("archival_payments")
        val _flow: Flow<List<PaymentArchiveModelEntity>> =
                createFlow(__db, false, _tables) { _connection ->
          val _sql: String = "SELECT * FROM archival_payments"
          // The decoding below mirrors getArchivalPayments line for line. Any change to the column
          // mapping or null handling must be made in both places.
          _connection.prepare(_sql).use { _stmt ->
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCustomerNumber: Int = getColumnIndexOrThrow(_stmt, "customerNumber")
            val _columnIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_stmt, "documentNumber")
            val _columnIndexOfDocumentAmount: Int = getColumnIndexOrThrow(_stmt, "documentAmount")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfPaymentDate: Int = getColumnIndexOrThrow(_stmt, "paymentDate")
            val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
            val _columnIndexOfPaymentDateDay: Int = getColumnIndexOrThrow(_stmt, "paymentDateDay")
            val _result: MutableList<PaymentArchiveModelEntity> = mutableListOf()
            while (_stmt.step()) {
              val _item: PaymentArchiveModelEntity
              val _tmpId: String
              _tmpId = _stmt.getText(_columnIndexOfId)
              val _tmpCustomerNumber: String?
              if (_stmt.isNull(_columnIndexOfCustomerNumber)) {
                _tmpCustomerNumber = null
              } else {
                _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber)
              }
              val _tmpDocumentNumber: String?
              if (_stmt.isNull(_columnIndexOfDocumentNumber)) {
                _tmpDocumentNumber = null
              } else {
                _tmpDocumentNumber = _stmt.getText(_columnIndexOfDocumentNumber)
              }
              val _tmpDocumentAmount: BigDecimal?
              val _tmp: String?
              if (_stmt.isNull(_columnIndexOfDocumentAmount)) {
                _tmp = null
              } else {
                _tmp = _stmt.getText(_columnIndexOfDocumentAmount)
              }
              _tmpDocumentAmount = __bigDecimalConverter.stringToBigDecimal(_tmp)
              val _tmpType: PaymentTypeEntity?
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null
              } else {
                _tmpType = __PaymentTypeEntity_stringToEnum(_stmt.getText(_columnIndexOfType))
              }
              val _tmpPaymentDate: LocalDateTime
              val _tmp_1: String?
              if (_stmt.isNull(_columnIndexOfPaymentDate)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfPaymentDate)
              }
              val _tmp_2: LocalDateTime? = __dateTimeConverter.dateTimeFromJson(_tmp_1)
              if (_tmp_2 == null) {
                // As in the one-shot read, a bad paymentDate makes this evaluation of the flow
                // throw instead of emitting.
                error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
              } else {
                _tmpPaymentDate = _tmp_2
              }
              val _tmpValue: BigDecimal
              val _tmp_3: String?
              if (_stmt.isNull(_columnIndexOfValue)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _stmt.getText(_columnIndexOfValue)
              }
              val _tmp_4: BigDecimal? = __bigDecimalConverter.stringToBigDecimal(_tmp_3)
              if (_tmp_4 == null) {
                // A NULL value here makes this emission fail, so the exception reaches the flow's
                // collector.
                error("Expected NON-NULL 'com.ionspin.kotlin.bignum.decimal.BigDecimal', but it was NULL.")
              } else {
                _tmpValue = _tmp_4
              }
              val _tmpAddress: String
              _tmpAddress = _stmt.getText(_columnIndexOfAddress)
              val _tmpPaymentDateDay: LocalDateTime?
              val _tmp_5: String?
              if (_stmt.isNull(_columnIndexOfPaymentDateDay)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _stmt.getText(_columnIndexOfPaymentDateDay)
              }
              _tmpPaymentDateDay = __dateTimeConverter.dateTimeFromJson(_tmp_5)
              _item =
                      PaymentArchiveModelEntity(id = _tmpId,
                      customerNumber = _tmpCustomerNumber,
                      documentNumber = _tmpDocumentNumber,
                      documentAmount = _tmpDocumentAmount,
                      type = _tmpType,
                      paymentDate = _tmpPaymentDate,
                      value = _tmpValue,
                      address = _tmpAddress,
                      paymentDateDay = _tmpPaymentDateDay)
              // Each emission is a complete new list of every row, not a diff against the previous
              // one.
              _result.add(_item)
            }
            _result
          }
        }
        return _flow
    }

    /**
     * Inserts each element through the shared adapter inside a writing transaction. An empty list
     * inserts nothing, and an abort on one element throws out of this call.
     */
    public override suspend fun insertAllPaymentsInvoices(list: List<PaymentArchiveModelEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfPaymentArchiveModelEntity.insert(_connection, list)
        }
    }

    // Runs the interface's default implementation inside a single transaction.
    public override suspend fun insertAllAndReplace(list: List<PaymentArchiveModelEntity>) {
        // Wrapping the default body in one transaction means that if the insert aborts, the
        // preceding delete is rolled back and the old archive remains.
        return performInTransactionSuspending(__db) {
            // This calls the interface's default body, which in turn calls this class's clearTable
            // and insertAllPaymentsInvoices.
            super@PaymentsDao_Impl.insertAllAndReplace(list)
        }
    }

    /**
     * The when is exhaustive over the enum, so adding a constant stops this from compiling until a
     * string is given for it. The matching case must also be added to
     * __PaymentTypeEntity_stringToEnum.
     */
    private fun __PaymentTypeEntity_enumToString(_value: PaymentTypeEntity): String {
        val _result: String = when (_value) {
            PaymentTypeEntity.PAYMENT -> "PAYMENT"

            PaymentTypeEntity.SUBTRACT -> "SUBTRACT"

            PaymentTypeEntity.RETURN -> "RETURN"
        }
        return _result
    }

    /**
     * Matching is exact and case-sensitive, so "payment" or " PAYMENT" reaches the else branch and
     * throws.
     */
    private fun __PaymentTypeEntity_stringToEnum(_value: String): PaymentTypeEntity = when (_value) {
        "PAYMENT" -> PaymentTypeEntity.PAYMENT

        "SUBTRACT" -> PaymentTypeEntity.SUBTRACT

        "RETURN" -> PaymentTypeEntity.RETURN

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
                _value)
        }

    /**
     * Returns an empty list because the converters this class uses are constructed internally.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
