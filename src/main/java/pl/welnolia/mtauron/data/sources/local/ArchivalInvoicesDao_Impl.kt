/*
 * Implements the archival invoice DAO on Room's connection API. Writes go through one insert
 * adapter that binds the twelve fields of each entity to a single INSERT statement; reads run one
 * SELECT and rebuild entities column by column. The suspend list read and the Flow read use
 * identical row-mapping code, so a column change must be made in the adapter's SQL, in its bind
 * order and in both mapping loops. BigDecimal and date-time fields pass through converter
 * instances held as fields, the enum through two private name-mapping functions, and the Boolean
 * through 0/1. insertAllAndReplace wraps the interface's default clear-then-insert in one
 * transaction.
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
import pl.welnolia.mtauron.data.entities.ArchivalInvoiceEntity
import pl.welnolia.mtauron.data.entities.DocumentTypeEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ArchivalInvoicesDao_Impl(
    __db: RoomDatabase,
) : ArchivalInvoicesDao {
    /**
     * The database every operation runs against; init assigns it from the constructor parameter of
     * the same name.
     */
    private val __db: RoomDatabase

    /**
     * Created directly here and reused for every bind and every row read; getRequiredConverters
     * returns an empty list.
     */
    private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter()

    private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()

    /**
     * Built once in init and reused by each insertAllArchivalInvoices call; it pairs the SQL text
     * below with the bind routine.
     */
    private val __insertAdapterOfArchivalInvoiceEntity: EntityInsertAdapter<ArchivalInvoiceEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfArchivalInvoiceEntity = object : EntityInsertAdapter<ArchivalInvoiceEntity>() {
            // With INSERT OR ABORT, a row that breaks a constraint aborts the statement and the
            // call throws. No existing row is ever replaced, so replacing data depends on
            // insertAllAndReplace clearing the table first.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `archival_invoices` (`id`,`customerNumber`,`paymentValue`,`usage`,`dateOfPayment`,`dateOfIssue`,`canDownload`,`documentNumber`,`documentNumberDescription`,`documentKind`,`documentTypeValue`,`documentTypeDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // Placeholder positions 1–12 follow the column list in createQuery exactly. For
            // example, position 3 is paymentValue, so reordering one side without the other writes
            // values into the wrong columns. Every nullable field binds SQL NULL when it is null.
            protected override fun bind(statement: SQLiteStatement, entity: ArchivalInvoiceEntity) {
                // id and documentKind are the only fields bound without a null check, matching
                // their non-null types.
                statement.bindText(1, entity.id)
                if (entity.customerNumber == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.customerNumber)
                }
                // paymentValue is stored as the text the converter returns, not as a SQL number; a
                // null converter result is bound as NULL.
                val _tmp: String? = __bigDecimalConverter.fromBigDecimal(entity.paymentValue)
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp)
                }
                if (entity.usage == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindDouble(4, entity.usage)
                }
                // Both dates go through the same converter method and are stored as text in
                // columns 5 and 6.
                val _tmp_1: String? = __dateTimeConverter.dateTimeToJson(entity.dateOfPayment)
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_1)
                }
                val _tmp_2: String? = __dateTimeConverter.dateTimeToJson(entity.dateOfIssue)
                if (_tmp_2 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_2)
                }
                // Boolean to integer: true becomes 1, false becomes 0, and null stays null, so
                // column 7 gets NULL.
                val _tmp_3: Int? = if (entity.canDownload == null) null else if (entity.canDownload) 1 else 0
                if (_tmp_3 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_3.toLong())
                }
                if (entity.documentNumber == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, entity.documentNumber)
                }
                if (entity.documentNumberDescription == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, entity.documentNumberDescription)
                }
                // The enum is stored by its constant name, e.g. CORRECTION as "CORRECTION"; the
                // read side accepts exactly these four strings.
                statement.bindText(10, __DocumentTypeEntity_enumToString(entity.documentKind))
                if (entity.documentTypeValue == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, entity.documentTypeValue)
                }
                if (entity.documentTypeDescription == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, entity.documentTypeDescription)
                }
            }
        }
    }

    /**
     * Runs on a writable connection inside a transaction (flags false, true). The adapter inserts
     * the items in list order, and an empty list inserts nothing. If one row aborts, the whole
     * call fails and rows inserted earlier in that call are rolled back.
     */
    public override suspend fun insertAllArchivalInvoices(items: List<ArchivalInvoiceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfArchivalInvoiceEntity.insert(_connection, items)
    }

    /**
     * Runs the interface's default body (clearTable, then insertAllArchivalInvoices) inside one
     * suspending transaction. If the insert throws, the delete is rolled back too, so the previous
     * rows remain.
     */
    public override suspend fun insertAllAndReplace(invoices: List<ArchivalInvoiceEntity>): Unit = performInTransactionSuspending(__db) {
        // This reaches the default implementation in the interface; the two inner calls nest
        // inside this transaction.
        super@ArchivalInvoicesDao_Impl.insertAllAndReplace(invoices)
    }

    /**
     * Deletes every row with one statement on a writable connection in a transaction. The finally
     * block closes the statement even if step throws.
     */
    public override suspend fun clearTable(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM archival_invoices"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // step() executes the DELETE; it yields no rows, so its result is ignored.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Uses a read-only connection without a transaction (flags true, false). The query has no
     * ORDER BY, so rows come back in whatever order SQLite yields them, and an empty table gives
     * an empty list.
     */
    public override suspend fun getArchivalInvoices(): List<ArchivalInvoiceEntity> = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM archival_invoices"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Column indices are looked up by name once, before the loop, so SELECT * does not
            // depend on the table's column order. A missing column throws here, before any row is
            // read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCustomerNumber: Int = getColumnIndexOrThrow(_stmt, "customerNumber")
            val _columnIndexOfPaymentValue: Int = getColumnIndexOrThrow(_stmt, "paymentValue")
            val _columnIndexOfUsage: Int = getColumnIndexOrThrow(_stmt, "usage")
            val _columnIndexOfDateOfPayment: Int = getColumnIndexOrThrow(_stmt, "dateOfPayment")
            val _columnIndexOfDateOfIssue: Int = getColumnIndexOrThrow(_stmt, "dateOfIssue")
            val _columnIndexOfCanDownload: Int = getColumnIndexOrThrow(_stmt, "canDownload")
            val _columnIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_stmt, "documentNumber")
            val _columnIndexOfDocumentNumberDescription: Int = getColumnIndexOrThrow(_stmt,
                    "documentNumberDescription")
            val _columnIndexOfDocumentKind: Int = getColumnIndexOrThrow(_stmt, "documentKind")
            val _columnIndexOfDocumentTypeValue: Int = getColumnIndexOrThrow(_stmt, "documentTypeValue")
            val _columnIndexOfDocumentTypeDescription: Int = getColumnIndexOrThrow(_stmt,
                    "documentTypeDescription")
            val _result: MutableList<ArchivalInvoiceEntity> = mutableListOf()
            // Each call to step() advances one row, and it returns false after the last row.
            while (_stmt.step()) {
                val _item: ArchivalInvoiceEntity
                val _tmpId: String
                // id is read without an isNull check, matching its non-null type.
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpCustomerNumber: String?
                if (_stmt.isNull(_columnIndexOfCustomerNumber)) {
                    _tmpCustomerNumber = null
                } else {
                    _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber)
                }
                // The text of paymentValue, or null for SQL NULL, goes to the converter, which
                // produces the BigDecimal; what a null input yields is up to the converter.
                val _tmpPaymentValue: BigDecimal?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfPaymentValue)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfPaymentValue)
                }
                _tmpPaymentValue = __bigDecimalConverter.stringToBigDecimal(_tmp)
                // usage is read as a Double; NULL stays null rather than becoming 0.0.
                val _tmpUsage: Double?
                if (_stmt.isNull(_columnIndexOfUsage)) {
                    _tmpUsage = null
                } else {
                    _tmpUsage = _stmt.getDouble(_columnIndexOfUsage)
                }
                // Date text goes through dateTimeFromJson, the counterpart of dateTimeToJson used
                // when binding.
                val _tmpDateOfPayment: LocalDateTime?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfDateOfPayment)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfDateOfPayment)
                }
                _tmpDateOfPayment = __dateTimeConverter.dateTimeFromJson(_tmp_1)
                val _tmpDateOfIssue: LocalDateTime?
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfDateOfIssue)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfDateOfIssue)
                }
                _tmpDateOfIssue = __dateTimeConverter.dateTimeFromJson(_tmp_2)
                val _tmpCanDownload: Boolean?
                val _tmp_3: Int?
                if (_stmt.isNull(_columnIndexOfCanDownload)) {
                    _tmp_3 = null
                } else {
                    // The stored integer is read as a Long and narrowed to Int. The mapping below
                    // treats any non-zero value as true: 1 gives true, 0 gives false, and 2 would
                    // also give true.
                    _tmp_3 = _stmt.getLong(_columnIndexOfCanDownload).toInt()
                }
                _tmpCanDownload = if (_tmp_3 == null) {
                    null
                } else {
                    _tmp_3 != 0
                }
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
                // documentKind has no NULL branch. Its text must be one of the four enum names, or
                // the mapper throws and the whole read fails.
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
                // The constructor arguments are positional and follow the column order, so they
                // must stay aligned with the parameter order of ArchivalInvoiceEntity.
                _item = ArchivalInvoiceEntity(_tmpId,_tmpCustomerNumber,_tmpPaymentValue,_tmpUsage,_tmpDateOfPayment,_tmpDateOfIssue,_tmpCanDownload,_tmpDocumentNumber,_tmpDocumentNumberDescription,_tmpDocumentKind,_tmpDocumentTypeValue,_tmpDocumentTypeDescription)
                _result.add(_item)
            }
            // The finally block closes the statement once the list is built, or when mapping
            // throws.
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Uses the same row mapping as getArchivalInvoices, wrapped in createFlow and watching
     * archival_invoices. The block runs when the Flow is collected and again each time a write
     * invalidates that table, such as a committed insertAllAndReplace, and each run emits the full
     * table as a new list. The false flag means the query does not run in a transaction.
     */
    public override fun getArchivalInvoicesFlow(): Flow<List<ArchivalInvoiceEntity>> {
        val _sql: String = "SELECT * FROM archival_invoices"
        return createFlow(__db, false, arrayOf("archival_invoices")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indices are resolved again on each run, because each run prepares a new
                // statement.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCustomerNumber: Int = getColumnIndexOrThrow(_stmt, "customerNumber")
                val _columnIndexOfPaymentValue: Int = getColumnIndexOrThrow(_stmt, "paymentValue")
                val _columnIndexOfUsage: Int = getColumnIndexOrThrow(_stmt, "usage")
                val _columnIndexOfDateOfPayment: Int = getColumnIndexOrThrow(_stmt, "dateOfPayment")
                val _columnIndexOfDateOfIssue: Int = getColumnIndexOrThrow(_stmt, "dateOfIssue")
                val _columnIndexOfCanDownload: Int = getColumnIndexOrThrow(_stmt, "canDownload")
                val _columnIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_stmt, "documentNumber")
                val _columnIndexOfDocumentNumberDescription: Int = getColumnIndexOrThrow(_stmt,
                        "documentNumberDescription")
                val _columnIndexOfDocumentKind: Int = getColumnIndexOrThrow(_stmt, "documentKind")
                val _columnIndexOfDocumentTypeValue: Int = getColumnIndexOrThrow(_stmt, "documentTypeValue")
                val _columnIndexOfDocumentTypeDescription: Int = getColumnIndexOrThrow(_stmt,
                        "documentTypeDescription")
                val _result: MutableList<ArchivalInvoiceEntity> = mutableListOf()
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
                    _tmpPaymentValue = __bigDecimalConverter.stringToBigDecimal(_tmp)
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
                    _tmpDateOfPayment = __dateTimeConverter.dateTimeFromJson(_tmp_1)
                    val _tmpDateOfIssue: LocalDateTime?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfDateOfIssue)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfDateOfIssue)
                    }
                    _tmpDateOfIssue = __dateTimeConverter.dateTimeFromJson(_tmp_2)
                    val _tmpCanDownload: Boolean?
                    val _tmp_3: Int?
                    if (_stmt.isNull(_columnIndexOfCanDownload)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfCanDownload).toInt()
                    }
                    _tmpCanDownload = if (_tmp_3 == null) {
                        null
                    } else {
                        _tmp_3 != 0
                    }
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
                    // This uses the same strict enum mapping as the suspend read, so an unknown
                    // name fails this emission.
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
                // The statement is closed after every run, so no statement is kept between
                // emissions.
                _stmt.close()
            }
        }
    }

    /**
     * This when covers the four constants exhaustively, so adding a constant to DocumentTypeEntity
     * stops compilation until a branch is added. The matching string must also be added to
     * __DocumentTypeEntity_stringToEnum.
     */
    private fun __DocumentTypeEntity_enumToString(_value: DocumentTypeEntity): String = when (_value) {
        DocumentTypeEntity.INVOICE -> "INVOICE"
        DocumentTypeEntity.CORRECTION -> "CORRECTION"
        DocumentTypeEntity.INTEREST -> "INTEREST"
        DocumentTypeEntity.OTHER -> "OTHER"
    }

    /**
     * This reverses __DocumentTypeEntity_enumToString. Matching is exact and case-sensitive, so
     * "invoice" or any unknown text throws IllegalArgumentException with the value appended to the
     * message.
     */
    private fun __DocumentTypeEntity_stringToEnum(_value: String): DocumentTypeEntity {
        when (_value) {
            "INVOICE" -> return DocumentTypeEntity.INVOICE
            "CORRECTION" -> return DocumentTypeEntity.CORRECTION
            "INTEREST" -> return DocumentTypeEntity.INTEREST
            "OTHER" -> return DocumentTypeEntity.OTHER
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(_value))
        }
    }

    public companion object {
        /**
         * The empty list means the database is asked to supply no converter instances for this
         * DAO.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
