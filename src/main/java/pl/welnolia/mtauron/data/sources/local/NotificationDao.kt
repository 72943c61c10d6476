/*
 * Declares the Room queries over the notifications table: two observable reads, one newest first
 * and one counting rows whose isRead is 0, plus suspending writes that upsert, clear, mark every
 * row read or prune old rows.
 */
package pl.welnolia.mtauron.data.sources.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import pl.welnolia.mtauron.core.extensions.minusWeeks
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.data.entities.NotificationEntity

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notifications ORDER BY date DESC")
    fun getAll(): Flow<List<NotificationEntity>>

    @Upsert
    suspend fun upsert(notification: NotificationEntity)

    @Query("SELECT COUNT() FROM notifications WHERE isRead = 0")
    fun getUnreadSize(): Flow<Int>

    @Query("DELETE FROM notifications")
    suspend fun clear()

    @Query("UPDATE notifications SET isRead = 1")
    suspend fun markAllAsRead()

    /**
     * Deletes rows dated at or before the cutoff; called without an argument, the cutoff is one
     * week before now.
     */
    @Query("DELETE FROM notifications WHERE date <= :time")
    suspend fun removeOutdated(
        time: LocalDateTime = LocalDateTime.now().minusWeeks(1),
    )
}
