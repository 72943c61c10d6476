/*
 * Declares Room queries over the notification table: a newest-first Flow of all rows, a Flow of
 * the unread count, an upsert of one entity, marking every row read, deleting rows sent before a
 * cutoff that defaults to one week before each call, and clearing the table.
 */
package pl.welnolia.mtauron.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.database.entities.NotificationEntity

@Dao
interface NotificationDao {
    @Query("SELECT * FROM notification ORDER BY sentAt DESC")
    fun getAll(): Flow<List<NotificationEntity>>

    @Upsert(entity = NotificationEntity::class)
    suspend fun upsert(notifications: NotificationEntity)

    @Query("SELECT COUNT(*) FROM notification WHERE read = 0")
    fun getUnreadSize(): Flow<Int>

    @Query("UPDATE notification SET read = 1")
    suspend fun markAllAsRead()

    @Query("DELETE FROM notification WHERE sentAt< :outdatedDate")
    suspend fun removeOutdated(outdatedDate: LocalDateTime = LocalDateTime.now().minusWeeks(1))

    @Query("DELETE FROM notification")
    suspend fun clear()
}
