/*
 * Maps ArchivalInvoiceEntity objects to and from rows of the archival_invoices table through a
 * RoomDatabase. Writes go through one insert adapter whose bind step turns each property into a
 * positional SQL parameter. It uses the two converter fields for BigDecimal and LocalDateTime, 1/0
 * for Booleans and the constant name for documentKind. Both read methods run the same SELECT * and
 * rebuild entities column by column with the reverse conversions, one as a Flow and one blocking.
 * insertAllAndReplace wraps the interface's own clear-then-insert body in a transaction, so the
 * delete and the insert commit or roll back together.
 */
package pl.welnolia.mtauron.data.source.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.core.converters.BigDecimalConverter
import pl.welnolia.mtauron.core.converters.DateTimeConverter
import pl.welnolia.mtauron.data.database.entities.ArchivalInvoiceEntity
import pl.welnolia.mtauron.data.database.entities.DocumentTypeEntity

internal class ArchivalInvoicesDao_Impl(
  __db: RoomDatabase,
) : ArchivalInvoicesDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT statement and the bind logic used for every row written by
   * insertAllArchivalInvoices, so the column list in the query and the bind indices below must
   * stay aligned.
   */
  private val __insertAdapterOfArchivalInvoiceEntity: EntityInsertAdapter<ArchivalInvoiceEntity>

  /**
   * One converter instance is created per DAO and reused by every bind and row read; paymentValue
   * is stored as the text it returns.
   */
  private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter()

  /**
   * Converts both dateOfPayment and dateOfIssue; reads use dateTimeFromJson to undo the text
   * written by dateTimeToJson.
   */
  private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()

  init {
    this.__db = __db
    this.__insertAdapterOfArchivalInvoiceEntity = object : EntityInsertAdapter<ArchivalInvoiceEntity>() {
      // OR ABORT makes a row that breaks a table constraint fail the statement and throw, instead
      // of replacing or skipping it. The twelve placeholders are filled by position in bind.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `archival_invoices` (`id`,`customerNumber`,`paymentValue`,`usage`,`dateOfPayment`,`dateOfIssue`,`canDownload`,`documentNumber`,`documentNumberDescription`,`documentKind`,`documentTypeValue`,`documentTypeDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 12 in the column order of the query above. Each nullable property
      // binds SQL NULL when null, and otherwise its value or converted form. This means a null is
      // stored as NULL and read back as null, not as a default value.
      protected override fun bind(statement: SQLiteStatement, entity: ArchivalInvoiceEntity) {
        // id is non-null and bound directly, so every row gets a text id.
        statement.bindText(1, entity.id)
        val _tmpCustomerNumber: String? = entity.customerNumber
        if (_tmpCustomerNumber == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCustomerNumber)
        }
        // paymentValue goes through the converter to text, so the column holds a string rather
        // than a number; a null value skips the converter entirely.
        val _tmpPaymentValue: BigDecimal? = entity.paymentValue
        val _tmp: String?
        _tmp = if (_tmpPaymentValue == null) {
          null
        } else {
          __bigDecimalConverter.fromBigDecimal(_tmpPaymentValue)
        }
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmpUsage: Double? = entity.usage
        if (_tmpUsage == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpUsage)
        }
        // Same pattern as paymentValue: convert to text only when present, otherwise bind NULL.
        val _tmpDateOfPayment: LocalDateTime? = entity.dateOfPayment
        val _tmp_1: String?
        _tmp_1 = if (_tmpDateOfPayment == null) {
          null
        } else {
          __dateTimeConverter.dateTimeToJson(_tmpDateOfPayment)
        }
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_1)
        }
        val _tmpDateOfIssue: LocalDateTime? = entity.dateOfIssue
        val _tmp_2: String?
        _tmp_2 = if (_tmpDateOfIssue == null) {
          null
        } else {
          __dateTimeConverter.dateTimeToJson(_tmpDateOfIssue)
        }
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_2)
        }
        // Booleans are stored as integers: true binds 1, false binds 0 and null binds NULL; the
        // readers map these back with a non-zero test.
        val _tmpCanDownload: Boolean? = entity.canDownload
        val _tmp_3: Int?
        if (_tmpCanDownload == null) {
          _tmp_3 = null
        } else {
          _tmp_3 = (if (_tmpCanDownload) 1 else 0)
        }
        if (_tmp_3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_3.toLong())
        }
        val _tmpDocumentNumber: String? = entity.documentNumber
        if (_tmpDocumentNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDocumentNumber)
        }
        val _tmpDocumentNumberDescription: String? = entity.documentNumberDescription
        if (_tmpDocumentNumberDescription == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDocumentNumberDescription)
        }
        // documentKind is non-null and is always bound as its constant's name, so CORRECTION is
        // stored as the text CORRECTION, which stringToEnum reads back.
        statement.bindText(10, __DocumentTypeEntity_enumToString(entity.documentKind))
        val _tmpDocumentTypeValue: String? = entity.documentTypeValue
        if (_tmpDocumentTypeValue == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDocumentTypeValue)
        }
        val _tmpDocumentTypeDescription: String? = entity.documentTypeDescription
        if (_tmpDocumentTypeDescription == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDocumentTypeDescription)
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so if any row's insert throws, none of this batch is
   * kept. An empty list writes nothing.
   */
  public override suspend fun insertAllArchivalInvoices(items: List<ArchivalInvoiceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArchivalInvoiceEntity.insert(_connection, items)
  }

  /**
   * Deletes every row in one write transaction; the prepared statement is closed in finally even
   * if step throws.
   */
  public override suspend fun clearTable(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM archival_invoices")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Calls the interface's default body, clearTable then insertAllArchivalInvoices, inside one
   * suspending transaction. Both calls run within it, so if the insert throws, the delete is
   * rolled back too and the previous rows remain.
   */
  public override suspend fun insertAllAndReplace(items: List<ArchivalInvoiceEntity>): Unit = performInTransactionSuspending(__db) {
    super@ArchivalInvoicesDao_Impl.insertAllAndReplace(items)
  }

  /**
   * Returns a cold Flow that runs the query when collected and again whenever Room sees
   * archival_invoices change. It emits a fresh list each time, including after insertAllAndReplace
   * commits.
   */
  public override fun getArchivalInvoicesFlow(): Flow<List<ArchivalInvoiceEntity>> {
    val _sql: String = "SELECT * FROM archival_invoices"
    return createFlow(
      __db,
      false,
      arrayOf("archival_invoices"),
    ) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Columns are looked up by name, so the order in which SELECT * returns them does not
          // matter, but a missing column throws before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCustomerNumber: Int = getColumnIndexOrThrow(_stmt, "customerNumber")
          val _columnIndexOfPaymentValue: Int = getColumnIndexOrThrow(_stmt, "paymentValue")
          val _columnIndexOfUsage: Int = getColumnIndexOrThrow(_stmt, "usage")
          val _columnIndexOfDateOfPayment: Int = getColumnIndexOrThrow(_stmt, "dateOfPayment")
          val _columnIndexOfDateOfIssue: Int = getColumnIndexOrThrow(_stmt, "dateOfIssue")
          val _columnIndexOfCanDownload: Int = getColumnIndexOrThrow(_stmt, "canDownload")
          val _columnIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_stmt, "documentNumber")
          val _columnIndexOfDocumentNumberDescription: Int = getColumnIndexOrThrow(_stmt, "documentNumberDescription")
          val _columnIndexOfDocumentKind: Int = getColumnIndexOrThrow(_stmt, "documentKind")
          val _columnIndexOfDocumentTypeValue: Int = getColumnIndexOrThrow(_stmt, "documentTypeValue")
          val _columnIndexOfDocumentTypeDescription: Int = getColumnIndexOrThrow(_stmt, "documentTypeDescription")
          // An empty table leaves this list empty rather than producing null.
          val _result: MutableList<ArchivalInvoiceEntity> = ArrayList<ArchivalInvoiceEntity>()
          while (_stmt.step()) {
            val _item: ArchivalInvoiceEntity
            val _tmpId: String
            // id is read without a null check, matching the non-null bind in the insert adapter.
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpCustomerNumber: String?
            if (_stmt.isNull(_columnIndexOfCustomerNumber)) {
              _tmpCustomerNumber = null
            } else {
              _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber)
            }
            val _tmpPaymentValue: BigDecimal?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfPaymentValue)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfPaymentValue)
            }
            // The text is turned back into BigDecimal only when the column was not NULL.
            _tmpPaymentValue = if (_tmp == null) {
              null
            } else {
              __bigDecimalConverter.stringToBigDecimal(_tmp)
            }
            val _tmpUsage: Double?
            if (_stmt.isNull(_columnIndexOfUsage)) {
              _tmpUsage = null
            } else {
              _tmpUsage = _stmt.getDouble(_columnIndexOfUsage)
            }
            val _tmpDateOfPayment: LocalDateTime?
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfDateOfPayment)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfDateOfPayment)
            }
            _tmpDateOfPayment = if (_tmp_1 == null) {
              null
            } else {
              __dateTimeConverter.dateTimeFromJson(_tmp_1)
            }
            val _tmpDateOfIssue: LocalDateTime?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfDateOfIssue)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfDateOfIssue)
            }
            _tmpDateOfIssue = if (_tmp_2 == null) {
              null
            } else {
              __dateTimeConverter.dateTimeFromJson(_tmp_2)
            }
            val _tmpCanDownload: Boolean?
            val _tmp_3: Int?
            if (_stmt.isNull(_columnIndexOfCanDownload)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getLong(_columnIndexOfCanDownload).toInt()
            }
            // Any non-zero integer reads as true, for example 1 gives true, 0 gives false and NULL
            // gives null.
            _tmpCanDownload = _tmp_3?.let { it != 0 }
            val _tmpDocumentNumber: String?
            if (_stmt.isNull(_columnIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _stmt.getText(_columnIndexOfDocumentNumber)
            }
            val _tmpDocumentNumberDescription: String?
            if (_stmt.isNull(_columnIndexOfDocumentNumberDescription)) {
              _tmpDocumentNumberDescription = null
            } else {
              _tmpDocumentNumberDescription = _stmt.getText(_columnIndexOfDocumentNumberDescription)
            }
            val _tmpDocumentKind: DocumentTypeEntity
            // documentKind is read without a null check and mapped by name. A value outside the
            // four known names throws and fails the whole query, so no partial list is returned.
            _tmpDocumentKind = __DocumentTypeEntity_stringToEnum(_stmt.getText(_columnIndexOfDocumentKind))
            val _tmpDocumentTypeValue: String?
            if (_stmt.isNull(_columnIndexOfDocumentTypeValue)) {
              _tmpDocumentTypeValue = null
            } else {
              _tmpDocumentTypeValue = _stmt.getText(_columnIndexOfDocumentTypeValue)
            }
            val _tmpDocumentTypeDescription: String?
            if (_stmt.isNull(_columnIndexOfDocumentTypeDescription)) {
              _tmpDocumentTypeDescription = null
            } else {
              _tmpDocumentTypeDescription = _stmt.getText(_columnIndexOfDocumentTypeDescription)
            }
            // Arguments are positional and must follow the entity constructor's parameter order.
            _item = ArchivalInvoiceEntity(_tmpId,_tmpCustomerNumber,_tmpPaymentValue,_tmpUsage,_tmpDateOfPayment,_tmpDateOfIssue,_tmpCanDownload,_tmpDocumentNumber,_tmpDocumentNumberDescription,_tmpDocumentKind,_tmpDocumentTypeValue,_tmpDocumentTypeDescription)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  }

  /**
   * Runs the same query and row mapping as the Flow version, but only once. It is read-only, runs
   * outside a transaction and blocks the calling thread until the list is built. Any change to the
   * mapping in one method has to be repeated in the other.
   */
  public override fun getArchivalInvoices(): List<ArchivalInvoiceEntity> {
    val _sql: String = "SELECT * FROM archival_invoices"
    return performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCustomerNumber: Int = getColumnIndexOrThrow(_stmt, "customerNumber")
          val _columnIndexOfPaymentValue: Int = getColumnIndexOrThrow(_stmt, "paymentValue")
          val _columnIndexOfUsage: Int = getColumnIndexOrThrow(_stmt, "usage")
          val _columnIndexOfDateOfPayment: Int = getColumnIndexOrThrow(_stmt, "dateOfPayment")
          val _columnIndexOfDateOfIssue: Int = getColumnIndexOrThrow(_stmt, "dateOfIssue")
          val _columnIndexOfCanDownload: Int = getColumnIndexOrThrow(_stmt, "canDownload")
          val _columnIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_stmt, "documentNumber")
          val _columnIndexOfDocumentNumberDescription: Int = getColumnIndexOrThrow(_stmt, "documentNumberDescription")
          val _columnIndexOfDocumentKind: Int = getColumnIndexOrThrow(_stmt, "documentKind")
          val _columnIndexOfDocumentTypeValue: Int = getColumnIndexOrThrow(_stmt, "documentTypeValue")
          val _columnIndexOfDocumentTypeDescription: Int = getColumnIndexOrThrow(_stmt, "documentTypeDescription")
          val _result: MutableList<ArchivalInvoiceEntity> = ArrayList<ArchivalInvoiceEntity>()
          while (_stmt.step()) {
            val _item: ArchivalInvoiceEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpCustomerNumber: String?
            if (_stmt.isNull(_columnIndexOfCustomerNumber)) {
              _tmpCustomerNumber = null
            } else {
              _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber)
            }
            val _tmpPaymentValue: BigDecimal?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfPaymentValue)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfPaymentValue)
            }
            _tmpPaymentValue = if (_tmp == null) {
              null
            } else {
              __bigDecimalConverter.stringToBigDecimal(_tmp)
            }
            val _tmpUsage: Double?
            if (_stmt.isNull(_columnIndexOfUsage)) {
              _tmpUsage = null
            } else {
              _tmpUsage = _stmt.getDouble(_columnIndexOfUsage)
            }
            val _tmpDateOfPayment: LocalDateTime?
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfDateOfPayment)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfDateOfPayment)
            }
            _tmpDateOfPayment = if (_tmp_1 == null) {
              null
            } else {
              __dateTimeConverter.dateTimeFromJson(_tmp_1)
            }
            val _tmpDateOfIssue: LocalDateTime?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfDateOfIssue)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfDateOfIssue)
            }
            _tmpDateOfIssue = if (_tmp_2 == null) {
              null
            } else {
              __dateTimeConverter.dateTimeFromJson(_tmp_2)
            }
            val _tmpCanDownload: Boolean?
            val _tmp_3: Int?
            if (_stmt.isNull(_columnIndexOfCanDownload)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getLong(_columnIndexOfCanDownload).toInt()
            }
            _tmpCanDownload = _tmp_3?.let { it != 0 }
            val _tmpDocumentNumber: String?
            if (_stmt.isNull(_columnIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _stmt.getText(_columnIndexOfDocumentNumber)
            }
            val _tmpDocumentNumberDescription: String?
            if (_stmt.isNull(_columnIndexOfDocumentNumberDescription)) {
              _tmpDocumentNumberDescription = null
            } else {
              _tmpDocumentNumberDescription = _stmt.getText(_columnIndexOfDocumentNumberDescription)
            }
            val _tmpDocumentKind: DocumentTypeEntity
            _tmpDocumentKind = __DocumentTypeEntity_stringToEnum(_stmt.getText(_columnIndexOfDocumentKind))
            val _tmpDocumentTypeValue: String?
            if (_stmt.isNull(_columnIndexOfDocumentTypeValue)) {
              _tmpDocumentTypeValue = null
            } else {
              _tmpDocumentTypeValue = _stmt.getText(_columnIndexOfDocumentTypeValue)
            }
            val _tmpDocumentTypeDescription: String?
            if (_stmt.isNull(_columnIndexOfDocumentTypeDescription)) {
              _tmpDocumentTypeDescription = null
            } else {
              _tmpDocumentTypeDescription = _stmt.getText(_columnIndexOfDocumentTypeDescription)
            }
            _item = ArchivalInvoiceEntity(_tmpId,_tmpCustomerNumber,_tmpPaymentValue,_tmpUsage,_tmpDateOfPayment,_tmpDateOfIssue,_tmpCanDownload,_tmpDocumentNumber,_tmpDocumentNumberDescription,_tmpDocumentKind,_tmpDocumentTypeValue,_tmpDocumentTypeDescription)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  }

  /**
   * The when has no else, so it compiles only while it covers every DocumentTypeEntity constant.
   * Adding a constant forces this mapping to be extended, while stringToEnum has to be given the
   * matching name by hand.
   */
  private fun __DocumentTypeEntity_enumToString(_value: DocumentTypeEntity): String {
    val _tmp: String
    _tmp = when (_value) {
      DocumentTypeEntity.INVOICE -> "INVOICE"
      DocumentTypeEntity.CORRECTION -> "CORRECTION"
      DocumentTypeEntity.INTEREST -> "INTEREST"
      DocumentTypeEntity.OTHER -> "OTHER"
    }
    return _tmp
  }

  /**
   * Inverse of enumToString. Matching is exact and case-sensitive, so a lowercase invoice throws
   * IllegalArgumentException with the offending value in the message.
   */
  private fun __DocumentTypeEntity_stringToEnum(_value: String): DocumentTypeEntity {
    when (_value) {
      "INVOICE" -> return DocumentTypeEntity.INVOICE
      "CORRECTION" -> return DocumentTypeEntity.CORRECTION
      "INTEREST" -> return DocumentTypeEntity.INTEREST
      "OTHER" -> return DocumentTypeEntity.OTHER
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  public companion object {
    /**
     * Returns no classes because both converters are constructed as fields in this class rather
     * than supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
