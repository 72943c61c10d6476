/*
 * Stores and loads rows of the archival_payments table for PaymentsDao using Room. Writes go
 * through one insert adapter that binds each entity's nine fields, in a fixed order, to a
 * positional INSERT. Reads run SELECT * and rebuild each entity column by column. Amounts and
 * dates are kept as text through the two converter fields, and the payment type is kept as its
 * constant name through the paired private mappers. Suspending writes each run in a write
 * transaction, getArchivalPayments blocks the caller, and the Flow re-queries whenever the table
 * changes.
 */
package pl.welnolia.mtauron.data.source.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlin.reflect.KClass
import pl.welnolia.mtauron.core.converters.BigDecimalConverter
import pl.welnolia.mtauron.core.converters.DateTimeConverter
import pl.welnolia.mtauron.data.database.entities.PaymentArchiveModelEntity
import pl.welnolia.mtauron.data.database.entities.PaymentTypeEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class PaymentsDao_Impl(
  __db: RoomDatabase,
) : PaymentsDao {
  /**
   * There is one converter instance per DAO. The insert adapter and both readers share it, so
   * stored text and parsed values always go through the same pair of functions.
   */
  private val bigDecimalConverter: BigDecimalConverter = BigDecimalConverter()

  private val dateTimeConverter: DateTimeConverter = DateTimeConverter()

  private val db: RoomDatabase

  /**
   * The adapter is built once in init and reused by every insert. It depends on the converters and
   * mappers above, which are initialised before it.
   */
  private val insertAdapterOfPaymentArchiveModelEntity: EntityInsertAdapter<PaymentArchiveModelEntity>
  init {
    this.db = __db
    this.insertAdapterOfPaymentArchiveModelEntity = object : EntityInsertAdapter<PaymentArchiveModelEntity>() {
      // The nine placeholders match the column list in order, and bind() below must use the same
      // numbering. OR ABORT makes a constraint conflict, such as a repeated key, fail the
      // statement, so the insert call throws.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `archival_payments` (`id`,`customerNumber`,`documentNumber`,`documentAmount`,`type`,`paymentDate`,`value`,`address`,`paymentDateDay`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Positions 1, 6, 7 and 8 are bound without a null check, matching the non-null entity
      // fields. The other five become SQL NULL when absent. For example, an entity with type
      // RETURN and no documentAmount binds the text "RETURN" at 5 and NULL at 4.
      protected override fun bind(statement: SQLiteStatement, entity: PaymentArchiveModelEntity) {
        statement.bindText(1, entity.id)
        if (entity.customerNumber == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.customerNumber)
        }
        if (entity.documentNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.documentNumber)
        }
        // A NULL is bound if the field is null, and also if the converter itself returns null for
        // a present amount.
        val _tmpDocumentAmount: String? = if (entity.documentAmount == null) {
          null
        } else {
          this@PaymentsDao_Impl.bigDecimalConverter.fromBigDecimal(entity.documentAmount)
        }
        if (_tmpDocumentAmount == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDocumentAmount)
        }
        if (entity.type == null) {
          statement.bindNull(5)
        } else {
          // The enum is stored as its constant name, not its ordinal, so reordering the constants
          // leaves stored rows readable.
          statement.bindText(5, this@PaymentsDao_Impl.paymentTypeToString(entity.type))
        }
        statement.bindText(6, this@PaymentsDao_Impl.dateTimeConverter.dateTimeToJson(entity.paymentDate))
        statement.bindText(7, this@PaymentsDao_Impl.bigDecimalConverter.fromBigDecimal(entity.value))
        statement.bindText(8, entity.address)
        // paymentDateDay is optional, and it goes through the same converter and null handling as
        // documentAmount.
        val _tmpPaymentDateDay: LocalDateTime? = entity.paymentDateDay
        val _tmpPaymentDateDay_1: String?
        if (_tmpPaymentDateDay == null) {
          _tmpPaymentDateDay_1 = null
        } else {
          _tmpPaymentDateDay_1 = this@PaymentsDao_Impl.dateTimeConverter.dateTimeToJson(_tmpPaymentDateDay)
        }
        if (_tmpPaymentDateDay_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPaymentDateDay_1)
        }
      }
    }
  }

  /**
   * The when is exhaustive with no else branch, so adding a constant to PaymentTypeEntity stops
   * compilation until a string is added here. stringToPaymentType then needs the matching case as
   * well.
   */
  private fun paymentTypeToString(__value: PaymentTypeEntity): String {
    val _result: String = when (__value) {
      PaymentTypeEntity.PAYMENT -> "PAYMENT"
      PaymentTypeEntity.RETURN -> "RETURN"
      PaymentTypeEntity.SUBTRACT -> "SUBTRACT"
    }
    return _result
  }

  /**
   * This is the inverse of paymentTypeToString. A stored string outside the three names throws
   * IllegalArgumentException, which ends the whole read rather than skipping that row.
   */
  private fun stringToPaymentType(__value: String): PaymentTypeEntity {
    val _result: PaymentTypeEntity = when (__value) {
      "PAYMENT" -> PaymentTypeEntity.PAYMENT
      "RETURN" -> PaymentTypeEntity.RETURN
      "SUBTRACT" -> PaymentTypeEntity.SUBTRACT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          __value)
    }
    return _result
  }

  /**
   * The call runs on a writable connection inside one transaction. If any item in the list fails,
   * none of the list is kept, and an empty list inserts nothing.
   */
  public override suspend fun insertAllPaymentsInvoices(items: List<PaymentArchiveModelEntity>): Unit = performSuspending(db, false, true, { _connection ->
    insertItems(_connection, items)
  })

  /**
   * This runs in a write transaction like the insert, so readers see the table either before the
   * delete or fully emptied.
   */
  public override suspend fun clearTable(): Unit = performSuspending(db, false, true, { _connection ->
    clearArchivalPayments(_connection)
  })

  /**
   * This runs the interface's own body of insertAllAndReplace inside one transaction. Every DAO
   * call that body makes then commits or rolls back together, and Flow observers are not shown a
   * state part-way through.
   */
  public override suspend fun insertAllAndReplace(items: List<PaymentArchiveModelEntity>): Unit = performInTransactionSuspending(db, {
    super@PaymentsDao_Impl.insertAllAndReplace(items)
  })

  /**
   * Every call builds a new Flow. It re-runs the query whenever archival_payments is written.
   */
  public override fun getArchivalPaymentsFlow(): Flow<List<PaymentArchiveModelEntity>> {
      // The table name array decides which writes trigger a re-run, and readArchivalPaymentsFlow
      // produces each emitted list.
      return createFlow(db, false, arrayOf("archival_payments"), { _connection ->
        readArchivalPaymentsFlow(_connection)
      })
    }

  /**
   * The query runs on the calling thread on a read-only connection without a transaction, so the
   * caller must not be on a thread that may not block.
   */
  public override fun getArchivalPayments(): List<PaymentArchiveModelEntity> {
      return performBlocking(db, true, false, { _connection ->
        readArchivalPayments(_connection)
      })
    }

  /**
   * The adapter prepares its INSERT and runs it once per entity, in list order, on the given
   * connection.
   */
  private fun insertItems(_connection: SQLiteConnection, list: List<PaymentArchiveModelEntity>) {
    insertAdapterOfPaymentArchiveModelEntity.insert(_connection, list)
  }

  /**
   * The statement has no WHERE clause, so one step removes every row. use closes the statement
   * even if the step throws.
   */
  private fun clearArchivalPayments(_connection: SQLiteConnection) {
    val _sql: String = "DELETE FROM archival_payments"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * It has the same body as readArchivalPayments, and both must change together if a column is
   * added. An empty table yields an empty list.
   */
  private fun readArchivalPaymentsFlow(_connection: SQLiteConnection): List<PaymentArchiveModelEntity> {
    val _sql: String = "SELECT * FROM archival_payments"
    return _connection.prepare(_sql).use { _stmt ->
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
      // Each step() moves to the next row and returns false after the last one. Rows come back in
      // whatever order SQLite returns them, because the query has no ORDER BY.
      while (_stmt.step()) {
        val _item: PaymentArchiveModelEntity
        val _tmpId: String
        // id, paymentDate, value and address are read with no isNull check, matching the non-null
        // fields that bind() always writes.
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
        val _tmp: String? = if (_stmt.isNull(_columnIndexOfDocumentAmount)) {
          null
        } else {
          _stmt.getText(_columnIndexOfDocumentAmount)
        }
        if (_tmp == null) {
          _tmpDocumentAmount = null
        } else {
          _tmpDocumentAmount = this@PaymentsDao_Impl.bigDecimalConverter.stringToBigDecimal(_tmp)
        }
        val _tmpType: PaymentTypeEntity?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          // For example, a row holding "SUBTRACT" here yields PaymentTypeEntity.SUBTRACT, and NULL
          // yields a null type.
          _tmpType = this@PaymentsDao_Impl.stringToPaymentType(_stmt.getText(_columnIndexOfType))
        }
        val _tmpPaymentDate: LocalDateTime
        val _tmp_1: String
        // paymentDate is parsed with the same converter that wrote it in bind(), so both sides
        // must keep one text format.
        _tmp_1 = _stmt.getText(_columnIndexOfPaymentDate)
        _tmpPaymentDate = this@PaymentsDao_Impl.dateTimeConverter.dateTimeFromJson(_tmp_1)
        val _tmpValue: BigDecimal
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfValue)
        _tmpValue = this@PaymentsDao_Impl.bigDecimalConverter.stringToBigDecimal(_tmp_2)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpPaymentDateDay: LocalDateTime?
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfPaymentDateDay)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfPaymentDateDay)
        }
        if (_tmp_3 == null) {
          _tmpPaymentDateDay = null
        } else {
          _tmpPaymentDateDay = this@PaymentsDao_Impl.dateTimeConverter.dateTimeFromJson(_tmp_3)
        }
        // The constructor arguments follow the entity's parameter order, which is the same order
        // as the INSERT column list.
        _item = PaymentArchiveModelEntity(_tmpId,_tmpCustomerNumber,_tmpDocumentNumber,_tmpDocumentAmount,_tmpType,_tmpPaymentDate,_tmpValue,_tmpAddress,_tmpPaymentDateDay)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * This is the blocking twin of readArchivalPaymentsFlow, used by getArchivalPayments on its
   * read-only connection.
   */
  private fun readArchivalPayments(_connection: SQLiteConnection): List<PaymentArchiveModelEntity> {
    val _sql: String = "SELECT * FROM archival_payments"
    return _connection.prepare(_sql).use { _stmt ->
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
        val _tmp: String? = if (_stmt.isNull(_columnIndexOfDocumentAmount)) {
          null
        } else {
          _stmt.getText(_columnIndexOfDocumentAmount)
        }
        if (_tmp == null) {
          _tmpDocumentAmount = null
        } else {
          _tmpDocumentAmount = this@PaymentsDao_Impl.bigDecimalConverter.stringToBigDecimal(_tmp)
        }
        val _tmpType: PaymentTypeEntity?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = this@PaymentsDao_Impl.stringToPaymentType(_stmt.getText(_columnIndexOfType))
        }
        val _tmpPaymentDate: LocalDateTime
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfPaymentDate)
        _tmpPaymentDate = this@PaymentsDao_Impl.dateTimeConverter.dateTimeFromJson(_tmp_1)
        val _tmpValue: BigDecimal
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfValue)
        _tmpValue = this@PaymentsDao_Impl.bigDecimalConverter.stringToBigDecimal(_tmp_2)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpPaymentDateDay: LocalDateTime?
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfPaymentDateDay)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfPaymentDateDay)
        }
        if (_tmp_3 == null) {
          _tmpPaymentDateDay = null
        } else {
          _tmpPaymentDateDay = this@PaymentsDao_Impl.dateTimeConverter.dateTimeFromJson(_tmp_3)
        }
        _item = PaymentArchiveModelEntity(_tmpId,_tmpCustomerNumber,_tmpDocumentNumber,_tmpDocumentAmount,_tmpType,_tmpPaymentDate,_tmpValue,_tmpAddress,_tmpPaymentDateDay)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * The list is empty because both converters are built here as fields, so none have to be
   * supplied from outside.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
