/*
 * Declares the content calls: offer and manage-online categories, in-app notifications for one
 * NotificationPlace, and marking a push or in-app notification as viewed by its reference id.
 */
package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory

/** Kotlin form of the decompiled CMSRepository.java, callable as suspend functions. */
interface CMSRepository {
    suspend fun getOffers(): ImmutableList<ManageOnlineOffersCategory>

    suspend fun getManageOnlineIssues(): ImmutableList<ManageOnlineOffersCategory>

    suspend fun getInAppNotifications(type: NotificationPlace): ImmutableList<InAppNotification>

    /**
     * Returns nothing, so completion is the only sign of success.
     */
    suspend fun markPushNotificationAsViewed(referenceId: String)

    suspend fun markInAppNotificationAsViewed(referenceId: String)
}
