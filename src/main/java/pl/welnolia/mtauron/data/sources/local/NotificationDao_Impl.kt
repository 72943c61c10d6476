/*
 * Implements NotificationDao over a RoomDatabase by preparing, binding and stepping SQLite
 * statements directly. Writes go through performSuspending as suspending write transactions.
 * getAll and getUnreadSize use createFlow, which reruns the query and emits again after the
 * notifications table changes. One DateTimeConverter turns dates into text on the way in and back
 * on the way out, and private when-mappings store the two enums by name. The upsert adapter built
 * in init pairs an insert with an update keyed on id.
 */
package pl.welnolia.mtauron.data.sources.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import pl.welnolia.mtauron.data.dbConverters.DateTimeConverter
import pl.welnolia.mtauron.data.entities.NotificationEntity
import pl.welnolia.mtauron.domain.model.NotificationAction
import pl.welnolia.mtauron.features.common.inapp.models.ActionType

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class NotificationDao_Impl(
    __db: RoomDatabase,
) : NotificationDao {
    private val __db: RoomDatabase

    /**
     * This single converter instance is shared by both bind methods, removeOutdated and getAll, so
     * dates are written and compared in one text form.
     */
    private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()

    /**
     * Built once in init and reused for every upsert call.
     */
    private val __upsertAdapterOfNotificationEntity: EntityUpsertAdapter<NotificationEntity>

    init {
        this.__db = __db
        // Inserts a row and falls back to the update adapter when the row already exists.
        this.__upsertAdapterOfNotificationEntity = EntityUpsertAdapter(
                object : EntityInsertAdapter<NotificationEntity>() {
            // The column order here fixes parameter indexes 1–10 in bind below; the update
            // statement uses the same order plus an eleventh parameter.
            override fun createQuery(): String =
                    "INSERT INTO `notifications` (`id`,`date`,`title`,`content`,`notificationEventType`,`notificationAction`,`isRead`,`notificationId`,`mainActionObjectId`,`actionUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: NotificationEntity) {
                statement.bindText(1, entity.id)
                val _tmpDate: LocalDateTime? = entity.date
                // If the converter returns null the column becomes NULL; such a row never matches
                // date <= ? in removeOutdated and sorts last in getAll.
                val _tmp: String? = __dateTimeConverter.dateTimeToJson(_tmpDate)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp)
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
                    // Enums are stored by name, so IN_APP_WEBVIEW becomes the text IN_APP_WEBVIEW;
                    // actionTypeFromString must accept every name written here.
                    statement.bindText(5, actionTypeToString(_tmpNotificationEventType))
                }
                val _tmpNotificationAction: NotificationAction? = entity.notificationAction
                if (_tmpNotificationAction == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, notificationActionToString(_tmpNotificationAction))
                }
                // true binds 1 and false binds 0; a null isRead stays NULL, which getUnreadSize
                // does not count because NULL = 0 is not true in SQL.
                val _tmp_1: Int? = entity.isRead?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_1.toLong())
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
                    // The Int widens to Long for binding; getAll narrows it back with toInt, which
                    // is exact for values that were written from an Int.
                    statement.bindLong(9, _tmpMainActionObjectId.toLong())
                }
                val _tmpActionUrl: String? = entity.actionUrl
                if (_tmpActionUrl == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpActionUrl)
                }
            }
        },
                object : EntityDeleteOrUpdateAdapter<NotificationEntity>() {
            // Rewrites every column of the row whose id matches, id included; id is set to its own
            // value, so the key does not change.
            override fun createQuery(): String =
                    "UPDATE `notifications` SET `id` = ?,`date` = ?,`title` = ?,`content` = ?,`notificationEventType` = ?,`notificationAction` = ?,`isRead` = ?,`notificationId` = ?,`mainActionObjectId` = ?,`actionUrl` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: NotificationEntity) {
                statement.bindText(1, entity.id)
                val _tmpDate: LocalDateTime? = entity.date
                val _tmp: String? = __dateTimeConverter.dateTimeToJson(_tmpDate)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp)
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
                    statement.bindText(5, actionTypeToString(_tmpNotificationEventType))
                }
                val _tmpNotificationAction: NotificationAction? = entity.notificationAction
                if (_tmpNotificationAction == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, notificationActionToString(_tmpNotificationAction))
                }
                val _tmp_1: Int? = entity.isRead?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_1.toLong())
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
                // Parameter 11 feeds the WHERE clause with the same id that was bound to parameter
                // 1.
                statement.bindText(11, entity.id)
            }
        })
    }

    /**
     * performSuspending(db, false, true) runs the block as a non-read-only operation inside a
     * transaction and suspends the caller until it completes.
     */
    override suspend fun upsert(notification: NotificationEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfNotificationEntity.upsert(_connection, notification)
    }

    /**
     * The statement is closed in finally so it is released even when step throws; every method
     * below follows the same pattern.
     */
    override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM notifications")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Sets isRead to 1 on every row, including rows where it was NULL, so no row is left with
     * isRead = 0 afterwards.
     */
    override suspend fun markAllAsRead(): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE notifications SET isRead = 1")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * The default cutoff is declared on the interface, so this override receives either the
     * caller's value or that default. The cutoff goes through the same converter as stored dates
     * and is compared as SQLite compares the two values; a null conversion binds NULL, which
     * matches no row and deletes nothing.
     */
    override suspend fun removeOutdated(time: LocalDateTime) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM notifications WHERE date <= ?")
            try {
                val _tmp: String? = __dateTimeConverter.dateTimeToJson(time)
                if (_tmp == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmp)
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * createFlow watches the notifications table, runs this block again after each change to it
     * and emits a fresh list; false means the read is not wrapped in a transaction.
     */
    override fun getAll(): Flow<List<NotificationEntity>> = createFlow(__db, false, arrayOf("notifications")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM notifications ORDER BY date DESC")
        try {
            // Column indexes are looked up by name on every run; getColumnIndexOrThrow fails the
            // query if a column is missing from the result.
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
            val _result: MutableList<NotificationEntity> = ArrayList()
            while (_stmt.step()) {
                // id is read without an isNull check, which matches the insert that always binds
                // text to it.
                val _tmpId: String = _stmt.getText(_columnIndexOfId)
                val _tmp: String? = if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getText(_columnIndexOfDate)
                val _tmpDate: LocalDateTime? = __dateTimeConverter.dateTimeFromJson(_tmp)
                val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                val _tmpContent: String? = if (_stmt.isNull(_columnIndexOfContent)) null else _stmt.getText(_columnIndexOfContent)
                // A stored name with no matching constant makes actionTypeFromString throw, which
                // ends the flow with that exception for its collector.
                val _tmpNotificationEventType: ActionType? = if (_stmt.isNull(_columnIndexOfNotificationEventType)) null
                        else actionTypeFromString(_stmt.getText(_columnIndexOfNotificationEventType))
                val _tmpNotificationAction: NotificationAction? = if (_stmt.isNull(_columnIndexOfNotificationAction)) null
                        else notificationActionFromString(_stmt.getText(_columnIndexOfNotificationAction))
                val _tmp_1: Int? = if (_stmt.isNull(_columnIndexOfIsRead)) null else _stmt.getLong(_columnIndexOfIsRead).toInt()
                // Any nonzero integer reads as true and 0 reads as false, mirroring the 1/0
                // written by bind; NULL stays null.
                val _tmpIsRead: Boolean? = _tmp_1?.let { it != 0 }
                val _tmpNotificationId: String? = if (_stmt.isNull(_columnIndexOfNotificationId)) null
                        else _stmt.getText(_columnIndexOfNotificationId)
                val _tmpMainActionObjectId: Int? = if (_stmt.isNull(_columnIndexOfMainActionObjectId)) null
                        else _stmt.getLong(_columnIndexOfMainActionObjectId).toInt()
                val _tmpActionUrl: String? = if (_stmt.isNull(_columnIndexOfActionUrl)) null else _stmt.getText(_columnIndexOfActionUrl)
                // Rows keep the ORDER BY date DESC sequence, and rows with a NULL date come last
                // because SQLite sorts NULL below every other value.
                _result.add(NotificationEntity(_tmpId, _tmpDate, _tmpTitle, _tmpContent, _tmpNotificationEventType,
                        _tmpNotificationAction, _tmpIsRead, _tmpNotificationId, _tmpMainActionObjectId, _tmpActionUrl))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Re-emits the unread count after any change to notifications, including upserts,
     * markAllAsRead and deletions.
     */
    override fun getUnreadSize(): Flow<Int> = createFlow(__db, false, arrayOf("notifications")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT() FROM notifications WHERE isRead = 0")
        try {
            // COUNT() returns one row, so the 0 branch is only a fallback; the Long count is
            // narrowed to Int.
            if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
            _stmt.close()
        }
    }

    /**
     * This when over ActionType has no else branch, so adding a constant breaks compilation here
     * until the constant gets a stored name. actionTypeFromString then needs the matching branch
     * too.
     */
    private fun actionTypeToString(_value: ActionType): String = when (_value) {
        ActionType.NATIVE_BROWSER -> "NATIVE_BROWSER"

        ActionType.IN_APP_WEBVIEW -> "IN_APP_WEBVIEW"

        ActionType.EVENT -> "EVENT"
    }

    /**
     * Reverses actionTypeToString. Text outside the three names throws IllegalArgumentException
     * instead of yielding null, so a row holding BROWSER makes getAll fail.
     */
    private fun actionTypeFromString(_value: String): ActionType = when (_value) {
        "EVENT" -> ActionType.EVENT

        "NATIVE_BROWSER" -> ActionType.NATIVE_BROWSER

        "IN_APP_WEBVIEW" -> ActionType.IN_APP_WEBVIEW

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Stores each NotificationAction constant under its own name; notificationActionFromString
     * must list exactly the same names.
     */
    private fun notificationActionToString(_value: NotificationAction): String = when (_value) {
        NotificationAction.NEW_INVOICE -> "NEW_INVOICE"

        NotificationAction.PAYMENT_DATE -> "PAYMENT_DATE"

        NotificationAction.METER_READING -> "METER_READING"

        NotificationAction.RENEWAL -> "RENEWAL"

        NotificationAction.CUSTOM -> "CUSTOM"

        NotificationAction.SINGLE_OFFER -> "SINGLE_OFFER"

        NotificationAction.SINGLE_MANAGE_ONLINE -> "SINGLE_MANAGE_ONLINE"

        NotificationAction.UPCOMING_PAYMENTS -> "UPCOMING_PAYMENTS"

        NotificationAction.ALL_INVOICES -> "ALL_INVOICES"
    }

    /**
     * Unknown text throws IllegalArgumentException, so every stored notificationAction value must
     * be one of the names above or NULL.
     */
    private fun notificationActionFromString(_value: String): NotificationAction = when (_value) {
        "NEW_INVOICE" -> NotificationAction.NEW_INVOICE

        "PAYMENT_DATE" -> NotificationAction.PAYMENT_DATE

        "METER_READING" -> NotificationAction.METER_READING

        "RENEWAL" -> NotificationAction.RENEWAL

        "CUSTOM" -> NotificationAction.CUSTOM

        "SINGLE_OFFER" -> NotificationAction.SINGLE_OFFER

        "SINGLE_MANAGE_ONLINE" -> NotificationAction.SINGLE_MANAGE_ONLINE

        "UPCOMING_PAYMENTS" -> NotificationAction.UPCOMING_PAYMENTS

        "ALL_INVOICES" -> NotificationAction.ALL_INVOICES

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * The list is empty because no converter has to be supplied from outside; the
     * DateTimeConverter used here is created by this class.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
