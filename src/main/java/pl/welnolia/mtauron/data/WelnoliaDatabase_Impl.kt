/*
 * Implements the WelnoliaDatabase schema at version 5 for Room: it creates, drops and checks the
 * notifications, archival_invoices, base_contract and archival_payments tables, and hands out four
 * DAOs, each built on first use. Room takes its open hooks from createOpenDelegate, which builds
 * tables on a fresh file, compares an existing file against the expected layout in
 * onValidateSchema, and starts change tracking in onOpen. The SQL in createAllTables and the
 * TableInfo values in onValidateSchema describe the same tables and must change together. The
 * identity hash and the table lists in createInvalidationTracker and clearAllTables must change
 * with them too.
 */
package pl.welnolia.mtauron.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import pl.welnolia.mtauron.data.sources.local.ArchivalInvoicesDao
import pl.welnolia.mtauron.data.sources.local.ArchivalInvoicesDao_Impl
import pl.welnolia.mtauron.data.sources.local.BaseContractDao
import pl.welnolia.mtauron.data.sources.local.BaseContractDao_Impl
import pl.welnolia.mtauron.data.sources.local.NotificationDao
import pl.welnolia.mtauron.data.sources.local.NotificationDao_Impl
import pl.welnolia.mtauron.data.sources.local.PaymentsDao
import pl.welnolia.mtauron.data.sources.local.PaymentsDao_Impl

@Suppress(names = ["RedundantVisibilityModifier", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class WelnoliaDatabase_Impl : WelnoliaDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to notificationDao() still
   * construct only one NotificationDao_Impl, bound to this database.
   */
  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }

  /**
   * Same lazy pattern: one ArchivalInvoicesDao_Impl per database instance, created on the first
   * archivalInvoicesDao() call.
   */
  private val _archivalInvoicesDao: Lazy<ArchivalInvoicesDao> = lazy {
    ArchivalInvoicesDao_Impl(this)
  }

  /**
   * One BaseContractDao_Impl per database, created on first access.
   */
  private val _baseContractDao: Lazy<BaseContractDao> = lazy {
    BaseContractDao_Impl(this)
  }

  /**
   * One PaymentsDao_Impl per database, created on first access.
   */
  private val _paymentsDao: Lazy<PaymentsDao> = lazy {
    PaymentsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 5 here must equal the version in the @Database annotation; the first hash is the
    // same string createAllTables writes into room_master_table, so a file created by this code
    // matches it on the next open.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5,
        "5ab37c08a08171b9c1e9bcc8035e5364", "c63010c54b9fdc200d551b5e8ac11ece") {
      // Every CREATE uses IF NOT EXISTS, so running this against a file that already has some of
      // the tables leaves those tables untouched instead of failing.
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is the only primary key and must be non-null; every other column accepts NULL,
        // including isRead, stored as INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `content` TEXT, `notificationEventType` TEXT, `notificationAction` TEXT, `isRead` INTEGER, `notificationId` TEXT, `mainActionObjectId` INTEGER, `actionUrl` TEXT, PRIMARY KEY(`id`))")
        // The unique index rejects a second row with the same non-null notificationId; SQLite
        // treats NULLs as distinct, so many rows may have a NULL notificationId.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notifications_notificationId` ON `notifications` (`notificationId`)")
        // documentKind is the one NOT NULL column besides id; usage is the only REAL column across
        // the four tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `archival_invoices` (`id` TEXT NOT NULL, `customerNumber` TEXT, `paymentValue` TEXT, `usage` REAL, `dateOfPayment` TEXT, `dateOfIssue` TEXT, `canDownload` INTEGER, `documentNumber` TEXT, `documentNumberDescription` TEXT, `documentKind` TEXT NOT NULL, `documentTypeValue` TEXT, `documentTypeDescription` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `base_contract` (`id` TEXT NOT NULL, `customName` TEXT, `type` TEXT, `city` TEXT, `postalCode` TEXT, `street` TEXT, `buildingNumber` TEXT, `flatNumber` TEXT, `isAddressTemporary` INTEGER, `customerNumber` TEXT, `recordNumber` TEXT, `area` TEXT, `settlementUnit` TEXT, `fullRecordNumber` TEXT, `ppeNumber` TEXT, PRIMARY KEY(`id`))")
        // The table name archival_payments differs from the entity name PaymentArchiveModelEntity;
        // paymentDate, value and address are NOT NULL here and must stay so in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `archival_payments` (`id` TEXT NOT NULL, `customerNumber` TEXT, `documentNumber` TEXT, `documentAmount` TEXT, `type` TEXT, `paymentDate` TEXT NOT NULL, `value` TEXT NOT NULL, `address` TEXT NOT NULL, `paymentDateDay` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single master row, overwriting any earlier hash instead of
        // adding a duplicate row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ab37c08a08171b9c1e9bcc8035e5364')")
      }

      // Drops only the four entity tables; room_master_table stays, and a later createAllTables
      // overwrites its hash.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `notifications`")
        connection.execSQL("DROP TABLE IF EXISTS `archival_invoices`")
        connection.execSQL("DROP TABLE IF EXISTS `base_contract`")
        connection.execSQL("DROP TABLE IF EXISTS `archival_payments`")
      }

      // No extra work after first creation; tables and the master row are already in place from
      // createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts the invalidation tracker on this connection so observers of the four tables hear
      // about later writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before migrations to remove FTS content-sync triggers; none of the tables created
      // here is an FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the four tables in a fixed order, notifications, archival_invoices, base_contract,
      // archival_payments, and returns at the first mismatch, so only one broken table is reported
      // per open.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsNotifications: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, not-null flag, primary-key position, default value
        // and origin; id gets true and position 1, while position 0 marks a column outside the
        // key.
        _columnsNotifications.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("date", TableInfo.Column("date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("notificationEventType", TableInfo.Column("notificationEventType",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("notificationAction", TableInfo.Column("notificationAction",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("isRead", TableInfo.Column("isRead", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("notificationId", TableInfo.Column("notificationId", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("mainActionObjectId", TableInfo.Column("mainActionObjectId",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("actionUrl", TableInfo.Column("actionUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys anywhere in this schema, so each table's foreign-key set stays empty.
        val _foreignKeysNotifications: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotifications: MutableSet<TableInfo.Index> = mutableSetOf()
        // Must mirror the CREATE UNIQUE INDEX statement: same name, unique flag true, column
        // notificationId, order ASC; a renamed index in either place fails validation.
        _indicesNotifications.add(TableInfo.Index("index_notifications_notificationId", true,
            listOf("notificationId"), listOf("ASC")))
        val _infoNotifications: TableInfo = TableInfo("notifications", _columnsNotifications,
            _foreignKeysNotifications, _indicesNotifications)
        // Reads the table's actual columns, keys and indices from the open file for comparison
        // with the expected layout.
        val _existingNotifications: TableInfo = read(connection, "notifications")
        // equals compares the whole TableInfo, so a changed type, nullability, key position or
        // index on any column makes this table fail.
        if (!_infoNotifications.equals(_existingNotifications)) {
          // trimMargin drops the blank first line and each margin, so the message reads
          // "notifications(...).", then " Expected:", the expected info, a blank line, " Found:"
          // and the actual info.
          return RoomOpenDelegate.ValidationResult(false, """
              |notifications(pl.welnolia.mtauron.data.entities.NotificationEntity).
              | Expected:
              |""".trimMargin() + _infoNotifications + """
              |
              | Found:
              |""".trimMargin() + _existingNotifications)
        }
        val _columnsArchivalInvoices: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArchivalInvoices.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalInvoices.put("customerNumber", TableInfo.Column("customerNumber", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalInvoices.put("paymentValue", TableInfo.Column("paymentValue", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalInvoices.put("usage", TableInfo.Column("usage", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalInvoices.put("dateOfPayment", TableInfo.Column("dateOfPayment", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalInvoices.put("dateOfIssue", TableInfo.Column("dateOfIssue", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalInvoices.put("canDownload", TableInfo.Column("canDownload", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalInvoices.put("documentNumber", TableInfo.Column("documentNumber", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalInvoices.put("documentNumberDescription",
            TableInfo.Column("documentNumberDescription", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // true here matches documentKind TEXT NOT NULL in createAllTables; setting it false while
        // the table keeps NOT NULL would fail this check.
        _columnsArchivalInvoices.put("documentKind", TableInfo.Column("documentKind", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalInvoices.put("documentTypeValue", TableInfo.Column("documentTypeValue",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalInvoices.put("documentTypeDescription",
            TableInfo.Column("documentTypeDescription", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArchivalInvoices: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // archival_invoices declares no indices, so an index added to the table alone would make
        // validation fail.
        val _indicesArchivalInvoices: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArchivalInvoices: TableInfo = TableInfo("archival_invoices",
            _columnsArchivalInvoices, _foreignKeysArchivalInvoices, _indicesArchivalInvoices)
        val _existingArchivalInvoices: TableInfo = read(connection, "archival_invoices")
        // Reached only if notifications matched; a mismatch here stops the check before
        // base_contract and archival_payments are read.
        if (!_infoArchivalInvoices.equals(_existingArchivalInvoices)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |archival_invoices(pl.welnolia.mtauron.data.entities.ArchivalInvoiceEntity).
              | Expected:
              |""".trimMargin() + _infoArchivalInvoices + """
              |
              | Found:
              |""".trimMargin() + _existingArchivalInvoices)
        }
        val _columnsBaseContract: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // base_contract has the same shape as the other tables: a non-null TEXT id as key and
        // every other column nullable.
        _columnsBaseContract.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("customName", TableInfo.Column("customName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("city", TableInfo.Column("city", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("street", TableInfo.Column("street", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("buildingNumber", TableInfo.Column("buildingNumber", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("flatNumber", TableInfo.Column("flatNumber", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("isAddressTemporary", TableInfo.Column("isAddressTemporary",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("customerNumber", TableInfo.Column("customerNumber", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("recordNumber", TableInfo.Column("recordNumber", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("area", TableInfo.Column("area", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("settlementUnit", TableInfo.Column("settlementUnit", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("fullRecordNumber", TableInfo.Column("fullRecordNumber", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseContract.put("ppeNumber", TableInfo.Column("ppeNumber", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBaseContract: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // No indices are declared for base_contract.
        val _indicesBaseContract: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBaseContract: TableInfo = TableInfo("base_contract", _columnsBaseContract,
            _foreignKeysBaseContract, _indicesBaseContract)
        val _existingBaseContract: TableInfo = read(connection, "base_contract")
        if (!_infoBaseContract.equals(_existingBaseContract)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |base_contract(pl.welnolia.mtauron.data.entities.BaseContractEntity).
              | Expected:
              |""".trimMargin() + _infoBaseContract + """
              |
              | Found:
              |""".trimMargin() + _existingBaseContract)
        }
        val _columnsArchivalPayments: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArchivalPayments.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalPayments.put("customerNumber", TableInfo.Column("customerNumber", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalPayments.put("documentNumber", TableInfo.Column("documentNumber", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalPayments.put("documentAmount", TableInfo.Column("documentAmount", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalPayments.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // paymentDate, value and address are the three non-null columns besides id, matching their
        // NOT NULL in createAllTables.
        _columnsArchivalPayments.put("paymentDate", TableInfo.Column("paymentDate", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalPayments.put("value", TableInfo.Column("value", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalPayments.put("address", TableInfo.Column("address", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArchivalPayments.put("paymentDateDay", TableInfo.Column("paymentDateDay", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArchivalPayments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArchivalPayments: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArchivalPayments: TableInfo = TableInfo("archival_payments",
            _columnsArchivalPayments, _foreignKeysArchivalPayments, _indicesArchivalPayments)
        // The table is read under its SQL name archival_payments, not the entity name.
        val _existingArchivalPayments: TableInfo = read(connection, "archival_payments")
        if (!_infoArchivalPayments.equals(_existingArchivalPayments)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |archival_payments(pl.welnolia.mtauron.data.entities.PaymentArchiveModelEntity).
              | Expected:
              |""".trimMargin() + _infoArchivalPayments + """
              |
              | Found:
              |""".trimMargin() + _existingArchivalPayments)
        }
        // Only reached when all four tables match, so success means the whole schema agrees.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty: no table has an FTS shadow table and no views are declared.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // These names must equal the SQL table names exactly, or writes to a misspelled table would
    // notify no observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications",
        "archival_invoices", "base_contract", "archival_payments")
  }

  public override fun clearAllTables() {
    // The false flag agrees with the schema declaring no foreign keys; all four tables are emptied
    // in one call.
    super.performClear(false, "notifications", "archival_invoices", "base_contract",
        "archival_payments")
  }

  /**
   * Maps each DAO type to the converter classes its implementation reports, so Room can check that
   * every one is registered.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArchivalInvoicesDao::class,
        ArchivalInvoicesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BaseContractDao::class, BaseContractDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentsDao::class, PaymentsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty: no auto-migration needs a spec class.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no automatic migrations, so upgrading a file from an older version gets no steps from
   * this method.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor reads its lazy field, creating the DAO on first call and returning that same
   * object afterwards.
   */
  public override fun notificationDao(): NotificationDao = _notificationDao.value

  public override fun archivalInvoicesDao(): ArchivalInvoicesDao = _archivalInvoicesDao.value

  public override fun baseContractDao(): BaseContractDao = _baseContractDao.value

  public override fun paymentsDao(): PaymentsDao = _paymentsDao.value
}
