package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.domain.model.NotificationData

/** Kotlin form of the decompiled NotificationRepository.java, callable as suspend functions. */
interface NotificationRepository {
    suspend fun getAll(): Flow<ImmutableList<NotificationData>>

    suspend fun insert(data: NotificationData)

    suspend fun markAllAsRead()

    suspend fun clear()

    suspend fun unreadSize(): Flow<Int>
}
