/*
 * Gives the domain layer access to stored notifications through a local DAO, using a converter to
 * translate between stored entities and domain objects. Reads return flows mapped element by
 * element, and writes pass straight to the DAO.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.welnolia.mtauron.data.converters.NotificationConverter
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.data.sources.local.NotificationDao
import pl.welnolia.mtauron.domain.model.NotificationData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class NotificationRepositoryImpl(
    private val notificationDao: NotificationDao,
    private val notificationConverter: NotificationConverter
) : NotificationRepository {
    override suspend fun getAll(): Flow<ImmutableList<NotificationData>> {
        // Outdated entries are removed once, before the flow is built, so later emissions of that
        // flow do not repeat the cleanup.
        notificationDao.removeOutdated()
        // Each emitted entity list becomes an immutable list of domain objects.
        return notificationDao.getAll().map { entities ->
            entities.map { notificationConverter.toDomain(it) }.toImmutableList()
        }
    }

    override suspend fun clear() {
        return notificationDao.clear()
    }

    override suspend fun insert(data: NotificationData) {
        return notificationDao.upsert(notificationConverter.toEntity(data))
    }

    override suspend fun markAllAsRead() {
        return notificationDao.markAllAsRead()
    }

    override suspend fun unreadSize(): Flow<Int> {
        return notificationDao.getUnreadSize()
    }
}
