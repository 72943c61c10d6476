/*
 * Stores and reads notification records in the `notifications` table through Room's SQLite
 * connection API. Writes go through one upsert adapter: it tries the INSERT statement and falls
 * back to the UPDATE statement keyed by `id`. Both statements bind the same ten values in the same
 * order. Reads come back as Flows that Room re-runs whenever the `notifications` table changes.
 * Between Kotlin and SQL, enums are stored as their constant names and dates as
 * `DateTimeConverter` text. `isRead` is stored as 0/1, and a null field in any nullable column
 * becomes SQL NULL.
 */
package pl.welnolia.mtauron.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.core.converters.DateTimeConverter
import pl.welnolia.mtauron.data.database.entities.NotificationEntity
import pl.welnolia.mtauron.domain.model.NotificationAction
import pl.welnolia.mtauron.features.common.inapp.models.ActionType

/**
 * The database is used for every transaction and Flow below, and `dateTimeConverter` is the single
 * converter instance shared by the adapters and the queries.
 */
@Suppress("ClassName", "LocalVariableName", "RedundantVisibilityModifier", "unused")
public class NotificationDao_Impl(
    __db: RoomDatabase,
) : NotificationDao {
    private val `__db`: RoomDatabase

    /**
     * Dates are written, read and compared only in the text form this converter produces, so
     * `removeOutdated` and `getAll` ordering work on that text rather than on a native date value.
     */
    private val `dateTimeConverter`: DateTimeConverter

    /**
     * Room's upsert adapter runs the insert first and switches to the update when the insert hits
     * a unique-key conflict, so saving an existing `id` overwrites that row instead of failing.
     */
    private val upsertAdapterOfNotificationEntity: EntityUpsertAdapter<NotificationEntity>
    init {
        this.`__db` = __db
        this.`dateTimeConverter` = DateTimeConverter()
        // The insert half of the upsert: each of the ten placeholders is filled from the entity in
        // the same column order as the statement text.
        this.upsertAdapterOfNotificationEntity = EntityUpsertAdapter<NotificationEntity>(object : EntityInsertAdapter<NotificationEntity>() {
            protected override fun createQuery(): String =
                "INSERT INTO `notifications` (`id`,`date`,`title`,`content`,`notificationEventType`,`notificationAction`,`isRead`,`notificationId`,`mainActionObjectId`,`actionUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            // Placeholder positions are fixed (1 = id … 10 = actionUrl), so reordering columns in
            // the SQL needs the same change here and in the update binder.
            protected override fun bind(statement: SQLiteStatement, entity: NotificationEntity) {
                statement.bindText(1, entity.id)
                val _tmpDate: String? = entity.date?.let { dateTimeConverter.dateTimeToJson(it) }
                if (_tmpDate == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpDate)
                }
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpTitle)
                }
                val _tmpContent: String? = entity.content
                if (_tmpContent == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpContent)
                }
                val _tmpNotificationEventType: ActionType? = entity.notificationEventType
                if (_tmpNotificationEventType == null) {
                    statement.bindNull(5)
                } else {
                    // The enum is stored by name, for example `ActionType.EVENT` is written as the
                    // text "EVENT".
                    val _tmp: String = actionTypeToString(_tmpNotificationEventType)
                    statement.bindText(5, _tmp)
                }
                val _tmpNotificationAction: NotificationAction? = entity.notificationAction
                if (_tmpNotificationAction == null) {
                    statement.bindNull(6)
                } else {
                    val _tmp_1: String = notificationActionToString(_tmpNotificationAction)
                    statement.bindText(6, _tmp_1)
                }
                val _tmpIsRead: Boolean? = entity.isRead
                // Maps true to 1, false to 0 and keeps null as null, so a missing read flag is
                // stored as NULL rather than as unread.
                val _tmp_2: Int? = _tmpIsRead?.let { if (_tmpIsRead) 1 else 0 }
                if (_tmp_2 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_2.toLong())
                }
                val _tmpNotificationId: String? = entity.notificationId
                if (_tmpNotificationId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpNotificationId)
                }
                val _tmpMainActionObjectId: Int? = entity.mainActionObjectId
                if (_tmpMainActionObjectId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpMainActionObjectId.toLong())
                }
                val _tmpActionUrl: String? = entity.actionUrl
                if (_tmpActionUrl == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpActionUrl)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<NotificationEntity>() {
            // The update half, used only when the insert conflicts; it rewrites every column of
            // the row whose `id` matches.
            protected override fun createQuery(): String =
                "UPDATE `notifications` SET `id` = ?,`date` = ?,`title` = ?,`content` = ?,`notificationEventType` = ?,`notificationAction` = ?,`isRead` = ?,`notificationId` = ?,`mainActionObjectId` = ?,`actionUrl` = ? WHERE `id` = ?"

            // Positions 1–10 repeat the insert binding exactly; the update statement only adds the
            // eleventh placeholder for the WHERE clause.
            protected override fun bind(statement: SQLiteStatement, entity: NotificationEntity) {
                statement.bindText(1, entity.id)
                val _tmpDate: String? = entity.date?.let { dateTimeConverter.dateTimeToJson(it) }
                if (_tmpDate == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpDate)
                }
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpTitle)
                }
                val _tmpContent: String? = entity.content
                if (_tmpContent == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpContent)
                }
                val _tmpNotificationEventType: ActionType? = entity.notificationEventType
                if (_tmpNotificationEventType == null) {
                    statement.bindNull(5)
                } else {
                    val _tmp: String = actionTypeToString(_tmpNotificationEventType)
                    statement.bindText(5, _tmp)
                }
                val _tmpNotificationAction: NotificationAction? = entity.notificationAction
                if (_tmpNotificationAction == null) {
                    statement.bindNull(6)
                } else {
                    val _tmp_1: String = notificationActionToString(_tmpNotificationAction)
                    statement.bindText(6, _tmp_1)
                }
                val _tmpIsRead: Boolean? = entity.isRead
                val _tmp_2: Int? = _tmpIsRead?.let { if (_tmpIsRead) 1 else 0 }
                if (_tmp_2 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_2.toLong())
                }
                val _tmpNotificationId: String? = entity.notificationId
                if (_tmpNotificationId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpNotificationId)
                }
                val _tmpMainActionObjectId: Int? = entity.mainActionObjectId
                if (_tmpMainActionObjectId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpMainActionObjectId.toLong())
                }
                val _tmpActionUrl: String? = entity.actionUrl
                if (_tmpActionUrl == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpActionUrl)
                }
                // The WHERE placeholder gets the same `id` as column 1, so the update targets the
                // conflicting row and leaves its key unchanged.
                statement.bindText(11, entity.id)
            }
        })
    }

    /**
     * Adding an enum constant will not compile here until it is mapped, because the `when` has no
     * else branch; the matching `FromString` function must get the same text.
     */
    private fun actionTypeToString(value: ActionType): String = when (value) {
        ActionType.NATIVE_BROWSER -> "NATIVE_BROWSER"
        ActionType.IN_APP_WEBVIEW -> "IN_APP_WEBVIEW"
        ActionType.EVENT -> "EVENT"
    }

    /**
     * Text that matches no constant throws IllegalArgumentException, which aborts the whole
     * `getAll` read that called it.
     */
    private fun actionTypeFromString(value: String): ActionType = when (value) {
        "NATIVE_BROWSER" -> ActionType.NATIVE_BROWSER
        "IN_APP_WEBVIEW" -> ActionType.IN_APP_WEBVIEW
        "EVENT" -> ActionType.EVENT
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

    private fun notificationActionToString(value: NotificationAction):
            String = when (value) {
        NotificationAction.PAYMENT_DATE -> "PAYMENT_DATE"
        NotificationAction.METER_READING -> "METER_READING"
        NotificationAction.NEW_INVOICE -> "NEW_INVOICE"
        NotificationAction.ALL_INVOICES -> "ALL_INVOICES"
        NotificationAction.UPCOMING_PAYMENTS -> "UPCOMING_PAYMENTS"
        NotificationAction.RENEWAL -> "RENEWAL"
        NotificationAction.SINGLE_MANAGE_ONLINE -> "SINGLE_MANAGE_ONLINE"
        NotificationAction.SINGLE_OFFER -> "SINGLE_OFFER"
        NotificationAction.CUSTOM -> "CUSTOM"
    }

    /**
     * Same contract as `actionTypeFromString`: the exact constant name maps back, and any other
     * text, including a different case, throws.
     */
    private fun notificationActionFromString(value: String): NotificationAction = when (value) {
        "PAYMENT_DATE" -> NotificationAction.PAYMENT_DATE
        "METER_READING" -> NotificationAction.METER_READING
        "NEW_INVOICE" -> NotificationAction.NEW_INVOICE
        "ALL_INVOICES" -> NotificationAction.ALL_INVOICES
        "UPCOMING_PAYMENTS" -> NotificationAction.UPCOMING_PAYMENTS
        "RENEWAL" -> NotificationAction.RENEWAL
        "SINGLE_MANAGE_ONLINE" -> NotificationAction.SINGLE_MANAGE_ONLINE
        "SINGLE_OFFER" -> NotificationAction.SINGLE_OFFER
        "CUSTOM" -> NotificationAction.CUSTOM
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

    /**
     * Runs as a writable transaction (`isReadOnly = false`, `inTransaction = true`), so the insert
     * attempt and any fallback update commit together.
     */
    public override suspend fun upsert(notifications: NotificationEntity): Unit = performSuspending(__db, false, true) { _connection ->
        upsertAdapterOfNotificationEntity.upsert(_connection, notifications)
    }

    public override fun getUnreadSize(): Flow<Int> {
        // Rows whose `isRead` is NULL are not counted, because `NULL = 0` is not true in SQL; only
        // rows stored as 0 count as unread.
        val _sql: String = "SELECT COUNT() FROM notifications WHERE isRead = 0"
        // The Flow emits a fresh count each time the `notifications` table is written, including
        // writes from `upsert`, `markAllAsRead`, `removeOutdated` and `clear`.
        return createFlow(__db, false, arrayOf("notifications")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int
                // COUNT always yields one row, so the 0 branch is only a fallback if no row comes
                // back.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets every row to 1, including rows whose flag was NULL, so `getUnreadSize` drops to 0
     * afterwards.
     */
    public override suspend fun markAllAsRead(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "UPDATE notifications SET isRead = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * The cutoff is converted with the same `dateTimeToJson` as stored dates, and `<=` compares
     * the two texts, so a row dated exactly at the cutoff is deleted too. Rows with a NULL date
     * never match and are kept.
     */
    public override suspend fun removeOutdated(outdatedDate: LocalDateTime): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM notifications WHERE date <= ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // The only placeholder is the cutoff date, bound at index 1.
            var _argIndex: Int = 1
            val _tmpOutdatedDate: String = dateTimeConverter.dateTimeToJson(outdatedDate)
            _stmt.bindText(_argIndex, _tmpOutdatedDate)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes all rows unconditionally; observers of both Flows are re-queried and see an empty
     * list and a count of 0.
     */
    public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM notifications"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override fun getAll(): Flow<List<NotificationEntity>> {
        // DESC puts the latest date text first; in SQLite NULL sorts lowest, so notifications
        // without a date come last.
        val _sql: String = "SELECT * FROM notifications ORDER BY date DESC"
        return createFlow(__db, false, arrayOf("notifications")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up once by name before the loop, and a missing
                // column throws, so renaming a column in the table breaks this read immediately.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfNotificationEventType: Int = getColumnIndexOrThrow(_stmt, "notificationEventType")
                val _columnIndexOfNotificationAction: Int = getColumnIndexOrThrow(_stmt, "notificationAction")
                val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
                val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
                val _columnIndexOfMainActionObjectId: Int = getColumnIndexOrThrow(_stmt, "mainActionObjectId")
                val _columnIndexOfActionUrl: Int = getColumnIndexOrThrow(_stmt, "actionUrl")
                val _result: MutableList<NotificationEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: NotificationEntity
                    val _tmpId: String
                    // `id` is read without a null check because the entity's key is non-nullable.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpDate: LocalDateTime?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate = null
                    } else {
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfDate)
                        _tmpDate = dateTimeConverter.dateTimeFromJson(_tmp)
                    }
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpContent: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                    }
                    val _tmpNotificationEventType: ActionType?
                    if (_stmt.isNull(_columnIndexOfNotificationEventType)) {
                        _tmpNotificationEventType = null
                    } else {
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfNotificationEventType)
                        _tmpNotificationEventType = actionTypeFromString(_tmp_1)
                    }
                    val _tmpNotificationAction: NotificationAction?
                    if (_stmt.isNull(_columnIndexOfNotificationAction)) {
                        _tmpNotificationAction = null
                    } else {
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfNotificationAction)
                        _tmpNotificationAction = notificationActionFromString(_tmp_2)
                    }
                    val _tmpIsRead: Boolean?
                    val _tmp_3: Int?
                    if (_stmt.isNull(_columnIndexOfIsRead)) {
                        _tmp_3 = null
                    } else {
                        // Any non-zero stored value reads as true on the next line, for example 2
                        // → true and 0 → false, and NULL stays null.
                        _tmp_3 = _stmt.getLong(_columnIndexOfIsRead).toInt()
                    }
                    _tmpIsRead = _tmp_3?.let { it != 0 }
                    val _tmpNotificationId: String?
                    if (_stmt.isNull(_columnIndexOfNotificationId)) {
                        _tmpNotificationId = null
                    } else {
                        _tmpNotificationId = _stmt.getText(_columnIndexOfNotificationId)
                    }
                    val _tmpMainActionObjectId: Int?
                    if (_stmt.isNull(_columnIndexOfMainActionObjectId)) {
                        _tmpMainActionObjectId = null
                    } else {
                        _tmpMainActionObjectId = _stmt.getLong(_columnIndexOfMainActionObjectId).toInt()
                    }
                    val _tmpActionUrl: String?
                    if (_stmt.isNull(_columnIndexOfActionUrl)) {
                        _tmpActionUrl = null
                    } else {
                        _tmpActionUrl = _stmt.getText(_columnIndexOfActionUrl)
                    }
                    // Arguments are passed by position and must follow the `NotificationEntity`
                    // constructor order.
                    _item = NotificationEntity(_tmpId,_tmpDate,_tmpTitle,_tmpContent,_tmpNotificationEventType,_tmpNotificationAction,_tmpIsRead,_tmpNotificationId,_tmpMainActionObjectId,_tmpActionUrl)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list because this class creates its `DateTimeConverter` itself in
         * `init` instead of asking the database for converter instances.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
