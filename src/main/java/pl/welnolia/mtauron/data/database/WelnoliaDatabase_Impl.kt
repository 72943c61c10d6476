/*
 * Builds the concrete Room database behind WelnoliaDatabase for four local tables (notifications,
 * archival_invoices, base_contract and archival_payments). It hands out one lazily created DAO per
 * table and describes schema version 3 through an open delegate that creates, drops and validates
 * those tables. The same four table names go to the invalidation tracker and to clearAllTables.
 * Room drives the delegate: on a new file it runs createAllTables, on each open it calls onOpen,
 * and onValidateSchema compares every table against its expected TableInfo. The table names and
 * columns are repeated in createInvalidationTracker, createAllTables, dropAllTables,
 * clearAllTables and onValidateSchema, so adding or renaming a table or column means changing
 * every one of these places.
 */
package pl.welnolia.mtauron.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.a_2
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.internal.measurement.s1_2
import kotlin.reflect.KClass
import pl.welnolia.mtauron.data.source.local.ArchivalInvoicesDao
import pl.welnolia.mtauron.data.source.local.ArchivalInvoicesDao_Impl
import pl.welnolia.mtauron.data.source.local.BaseContractDao
import pl.welnolia.mtauron.data.source.local.BaseContractDao_Impl
import pl.welnolia.mtauron.data.source.local.NotificationDao
import pl.welnolia.mtauron.data.source.local.NotificationDao_Impl
import pl.welnolia.mtauron.data.source.local.PaymentsDao
import pl.welnolia.mtauron.data.source.local.PaymentsDao_Impl

class WelnoliaDatabase_Impl : WelnoliaDatabase() {
  /**
   * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
   * notificationDao() still get one NotificationDao_Impl, and later calls reuse it for the life of
   * this database object; the three fields below behave the same way.
   */
  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }

  private val _archivalInvoicesDao: Lazy<ArchivalInvoicesDao> = lazy {
    ArchivalInvoicesDao_Impl(this)
  }

  private val _baseContractDao: Lazy<BaseContractDao> = lazy {
    BaseContractDao_Impl(this)
  }

  private val _paymentsDao: Lazy<PaymentsDao> = lazy {
    PaymentsDao_Impl(this)
  }

  /**
   * The shadow-table and view maps stay empty, so only the four listed base tables are tracked,
   * and a write to one of them is reported under that table's own name.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "notifications",
        "archival_invoices", "base_contract", "archival_payments")
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 3 and the first hash belong together with the row createAllTables writes into
    // room_master_table; Room compares the stored hash with this one when opening, so a schema
    // change with an unchanged hash or version leaves the two out of step.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "379bdd17f2f3eee2f225400ceb17773d",
        "4b7421855c98a686aaeb865200cf4919") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Only id is NOT NULL here and it is the primary key; every other notifications column
        // accepts NULL, which onValidateSchema mirrors with notNull false.
        s1_2.e("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `content` TEXT, `notificationEventType` TEXT, `notificationAction` TEXT, `isRead` INTEGER, `notificationId` TEXT, `mainActionObjectId` INTEGER, `actionUrl` TEXT, PRIMARY KEY(`id`))",
            connection)
        // The unique index rejects a second row with the same notificationId. SQLite still lets
        // several rows hold a NULL notificationId, because NULLs never compare equal in a unique
        // index.
        s1_2.e("CREATE UNIQUE INDEX IF NOT EXISTS `index_notifications_notificationId` ON `notifications` (`notificationId`)",
            connection)
        // Besides id, documentKind is the only NOT NULL column, so inserting an invoice row with a
        // null documentKind fails.
        s1_2.e("CREATE TABLE IF NOT EXISTS `archival_invoices` (`id` TEXT NOT NULL, `customerNumber` TEXT, `paymentValue` TEXT, `usage` REAL, `dateOfPayment` TEXT, `dateOfIssue` TEXT, `canDownload` INTEGER, `documentNumber` TEXT, `documentNumberDescription` TEXT, `documentKind` TEXT NOT NULL, `documentTypeValue` TEXT, `documentTypeDescription` TEXT, PRIMARY KEY(`id`))",
            connection)
        s1_2.e("CREATE TABLE IF NOT EXISTS `base_contract` (`id` TEXT NOT NULL, `customName` TEXT, `type` TEXT, `city` TEXT, `postalCode` TEXT, `street` TEXT, `buildingNumber` TEXT, `flatNumber` TEXT, `isAddressTemporary` INTEGER, `customerNumber` TEXT, `recordNumber` TEXT, `area` TEXT, `settlementUnit` TEXT, `fullRecordNumber` TEXT, PRIMARY KEY(`id`))",
            connection)
        // paymentDate, value and address are NOT NULL in addition to id, while paymentDateDay and
        // the remaining columns stay nullable.
        s1_2.e("CREATE TABLE IF NOT EXISTS `archival_payments` (`id` TEXT NOT NULL, `customerNumber` TEXT, `documentNumber` TEXT, `documentAmount` TEXT, `type` TEXT, `paymentDate` TEXT NOT NULL, `value` TEXT NOT NULL, `address` TEXT NOT NULL, `paymentDateDay` TEXT, PRIMARY KEY(`id`))",
            connection)
        // IF NOT EXISTS on every CREATE lets this method run against a file that already holds
        // some of these tables without raising an error.
        s1_2.e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            connection)
        // INSERT OR REPLACE with the fixed id 42 keeps a single row, overwriting any earlier
        // identity hash with the same hash passed to the delegate constructor above.
        s1_2.e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '379bdd17f2f3eee2f225400ceb17773d')",
            connection)
      }

      // Only the four entity tables are dropped; room_master_table is left in place and gets its
      // row rewritten by the next createAllTables.
      public override fun dropAllTables(connection: SQLiteConnection) {
        s1_2.e("DROP TABLE IF EXISTS `notifications`", connection)
        s1_2.e("DROP TABLE IF EXISTS `archival_invoices`", connection)
        s1_2.e("DROP TABLE IF EXISTS `base_contract`", connection)
        s1_2.e("DROP TABLE IF EXISTS `archival_payments`", connection)
      }

      // onCreate and onPostMigrate have empty bodies, so nothing extra runs after the tables are
      // first created or after a migration finishes.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Hands the opened connection to the tracker built by createInvalidationTracker, so that
      // writes to the four tracked tables can be reported to observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        a_2.d(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected schema of each table with the one found in the database.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The Column arguments are column name, declared type, notNull flag, primary-key position,
        // default value and a final value; the position is 1 only for id and 0 for every other
        // column, and the default is null throughout.
        val _columnsNotifications: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNotifications.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsNotifications.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
        _columnsNotifications.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsNotifications.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsNotifications.put("notificationEventType", TableInfo.Column("notificationEventType", "TEXT",
            false, 0, null, 1))
        _columnsNotifications.put("notificationAction", TableInfo.Column("notificationAction", "TEXT", false, 0,
            null, 1))
        _columnsNotifications.put("isRead", TableInfo.Column("isRead", "INTEGER", false, 0, null, 1))
        _columnsNotifications.put("notificationId", TableInfo.Column("notificationId", "TEXT", false, 0, null, 1))
        _columnsNotifications.put("mainActionObjectId", TableInfo.Column("mainActionObjectId", "INTEGER", false,
            0, null, 1))
        _columnsNotifications.put("actionUrl", TableInfo.Column("actionUrl", "TEXT", false, 0, null, 1))
        val _foreignKeysNotifications: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotifications: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected index is unique over the single ascending column notificationId, matching
        // the CREATE UNIQUE INDEX statement; if the file lacks this index, the comparison below
        // fails.
        _indicesNotifications.add(TableInfo.Index("index_notifications_notificationId", true,
            listOf("notificationId"), listOf("ASC")))
        val _infoNotifications: TableInfo = TableInfo("notifications", _columnsNotifications,
            _foreignKeysNotifications, _indicesNotifications)
        // The found TableInfo comes from a_2.p for the same table name on this connection, and
        // equals decides whether the table counts as valid.
        val _existingNotifications: TableInfo = a_2.p(
            "notifications", connection)
        if (!_infoNotifications.equals(_existingNotifications)) {
          // Returning here ends validation at the first mismatching table, so the message names
          // only that table and its entity class, followed by the expected and the found
          // descriptions.
          return RoomOpenDelegate.ValidationResult(false, """
              |notifications(pl.welnolia.mtauron.data.database.entities.NotificationEntity).
              | Expected:
              |""".trimMargin() + _infoNotifications + """
              |
              | Found:
              |""".trimMargin() + _existingNotifications)
        }
        val _columnsArchivalInvoices: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArchivalInvoices.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsArchivalInvoices.put("customerNumber", TableInfo.Column("customerNumber", "TEXT", false, 0, null,
            1))
        _columnsArchivalInvoices.put("paymentValue", TableInfo.Column("paymentValue", "TEXT", false, 0, null, 1))
        _columnsArchivalInvoices.put("usage", TableInfo.Column("usage", "REAL", false, 0, null, 1))
        _columnsArchivalInvoices.put("dateOfPayment", TableInfo.Column("dateOfPayment", "TEXT", false, 0, null,
            1))
        _columnsArchivalInvoices.put("dateOfIssue", TableInfo.Column("dateOfIssue", "TEXT", false, 0, null, 1))
        _columnsArchivalInvoices.put("canDownload", TableInfo.Column("canDownload", "INTEGER", false, 0, null, 1))
        _columnsArchivalInvoices.put("documentNumber", TableInfo.Column("documentNumber", "TEXT", false, 0, null,
            1))
        _columnsArchivalInvoices.put("documentNumberDescription",
            TableInfo.Column("documentNumberDescription", "TEXT", false, 0, null, 1))
        // notNull is true to mirror documentKind TEXT NOT NULL in the CREATE statement; a
        // difference on either side makes validation fail.
        _columnsArchivalInvoices.put("documentKind", TableInfo.Column("documentKind", "TEXT", true, 0, null, 1))
        _columnsArchivalInvoices.put("documentTypeValue", TableInfo.Column("documentTypeValue", "TEXT", false, 0,
            null, 1))
        _columnsArchivalInvoices.put("documentTypeDescription", TableInfo.Column("documentTypeDescription", "TEXT",
            false, 0, null, 1))
        val _foreignKeysArchivalInvoices: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArchivalInvoices: MutableSet<TableInfo.Index> = mutableSetOf()
        // Neither foreign keys nor indices are expected for archival_invoices, matching its CREATE
        // statement, which declares none.
        val _infoArchivalInvoices: TableInfo = TableInfo("archival_invoices", _columnsArchivalInvoices,
            _foreignKeysArchivalInvoices, _indicesArchivalInvoices)
        val _existingArchivalInvoices: TableInfo = a_2.p(
            "archival_invoices", connection)
        // Example: if notifications matches but the file's archival_invoices has documentKind
        // nullable, the result is invalid with this table's message, and base_contract and
        // archival_payments are never read.
        if (!_infoArchivalInvoices.equals(_existingArchivalInvoices)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |archival_invoices(pl.welnolia.mtauron.data.database.entities.ArchivalInvoiceEntity).
              | Expected:
              |""".trimMargin() + _infoArchivalInvoices + """
              |
              | Found:
              |""".trimMargin() + _existingArchivalInvoices)
        }
        val _columnsBaseContract: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBaseContract.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsBaseContract.put("customName", TableInfo.Column("customName", "TEXT", false, 0, null, 1))
        _columnsBaseContract.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsBaseContract.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
        _columnsBaseContract.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0, null, 1))
        _columnsBaseContract.put("street", TableInfo.Column("street", "TEXT", false, 0, null, 1))
        _columnsBaseContract.put("buildingNumber", TableInfo.Column("buildingNumber", "TEXT", false, 0, null, 1))
        _columnsBaseContract.put("flatNumber", TableInfo.Column("flatNumber", "TEXT", false, 0, null, 1))
        _columnsBaseContract.put("isAddressTemporary", TableInfo.Column("isAddressTemporary", "INTEGER", false, 0,
            null, 1))
        _columnsBaseContract.put("customerNumber", TableInfo.Column("customerNumber", "TEXT", false, 0, null, 1))
        _columnsBaseContract.put("recordNumber", TableInfo.Column("recordNumber", "TEXT", false, 0, null, 1))
        _columnsBaseContract.put("area", TableInfo.Column("area", "TEXT", false, 0, null, 1))
        _columnsBaseContract.put("settlementUnit", TableInfo.Column("settlementUnit", "TEXT", false, 0, null, 1))
        _columnsBaseContract.put("fullRecordNumber", TableInfo.Column("fullRecordNumber", "TEXT", false, 0, null,
            1))
        val _foreignKeysBaseContract: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBaseContract: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBaseContract: TableInfo = TableInfo("base_contract", _columnsBaseContract,
            _foreignKeysBaseContract, _indicesBaseContract)
        val _existingBaseContract: TableInfo = a_2.p("base_contract",
            connection)
        if (!_infoBaseContract.equals(_existingBaseContract)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |base_contract(pl.welnolia.mtauron.data.database.entities.BaseContractEntity).
              | Expected:
              |""".trimMargin() + _infoBaseContract + """
              |
              | Found:
              |""".trimMargin() + _existingBaseContract)
        }
        // Tables are checked in the order notifications, archival_invoices, base_contract,
        // archival_payments, so this last table is examined only when the first three already
        // match.
        val _columnsArchivalPayments: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArchivalPayments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsArchivalPayments.put("customerNumber", TableInfo.Column("customerNumber", "TEXT", false, 0, null,
            1))
        _columnsArchivalPayments.put("documentNumber", TableInfo.Column("documentNumber", "TEXT", false, 0, null,
            1))
        _columnsArchivalPayments.put("documentAmount", TableInfo.Column("documentAmount", "TEXT", false, 0, null,
            1))
        _columnsArchivalPayments.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        // Three columns besides id carry notNull true, matching the NOT NULL markers on
        // paymentDate, value and address in the CREATE statement.
        _columnsArchivalPayments.put("paymentDate", TableInfo.Column("paymentDate", "TEXT", true, 0, null, 1))
        _columnsArchivalPayments.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        _columnsArchivalPayments.put("address", TableInfo.Column("address", "TEXT", true, 0, null, 1))
        _columnsArchivalPayments.put("paymentDateDay", TableInfo.Column("paymentDateDay", "TEXT", false, 0, null,
            1))
        val _foreignKeysArchivalPayments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArchivalPayments: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArchivalPayments: TableInfo = TableInfo("archival_payments", _columnsArchivalPayments,
            _foreignKeysArchivalPayments, _indicesArchivalPayments)
        val _existingArchivalPayments: TableInfo = a_2.p(
            "archival_payments", connection)
        if (!_infoArchivalPayments.equals(_existingArchivalPayments)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |archival_payments(pl.welnolia.mtauron.data.database.entities.PaymentArchiveModelEntity).
              | Expected:
              |""".trimMargin() + _infoArchivalPayments + """
              |
              | Found:
              |""".trimMargin() + _existingArchivalPayments)
        }
        // Reached only when all four tables match; the valid result carries a null message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Deletes the rows of the four entity tables. The false argument tells Room that none of them
   * has foreign keys, which agrees with the empty foreign-key sets in onValidateSchema.
   */
  public override fun clearAllTables() {
    super.performClear(false, "notifications", "archival_invoices", "base_contract",
        "archival_payments")
  }

  /**
   * No auto-migrations are built, consistent with the empty spec set that
   * getRequiredAutoMigrationSpecClasses returns.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
        AutoMigrationSpec>): List<Migration> = buildList {
  }

  /**
   * Each accessor reads its Lazy field, building the DAO implementation with this database on the
   * first call and returning that same object on every call after.
   */
  override fun notificationDao(): NotificationDao = _notificationDao.value

  override fun archivalInvoicesDao(): ArchivalInvoicesDao = _archivalInvoicesDao.value

  override fun baseContractDao(): BaseContractDao = _baseContractDao.value

  override fun paymentsDao(): PaymentsDao = _paymentsDao.value

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Keys are the DAO interfaces and values come from each implementation's getRequiredConverters;
   * an empty list for a DAO means it declares no type converters.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArchivalInvoicesDao::class,
        ArchivalInvoicesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BaseContractDao::class, BaseContractDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentsDao::class, PaymentsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }
}
