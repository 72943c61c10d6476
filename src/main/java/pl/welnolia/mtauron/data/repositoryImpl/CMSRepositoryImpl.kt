/*
 * Fetches CMS content from the remote CMS service: offer categories, manage-online issues and
 * in-app notifications. Each result is converted into an immutable list of domain models. The
 * converter works both ways, turning domain values into DTO request parameters and responses back
 * into domain models. The platform provider supplies the current mobile platform, which is sent
 * with every notification request. The two mark-as-viewed calls return nothing and pass the
 * reference ID through unchanged.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import pl.welnolia.mtauron.core.providers.WelnoliaPlatformProvider
import pl.welnolia.mtauron.data.converters.CMSConverter
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.data.sources.remote.CMSService
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory

class CMSRepositoryImpl(
    private val cmsService: CMSService,
    private val cmsConverter: CMSConverter,
    private val welnoliaPlatformProvider: WelnoliaPlatformProvider
) : CMSRepository {
    override suspend fun getOffers(): ImmutableList<ManageOnlineOffersCategory> {
        return cmsService.getOffers().map { cmsConverter.toDomain(it) }.toImmutableList()
    }

    /**
     * Both the notification place and the device platform are converted to DTO form before the
     * request. Each returned notification is converted back, and the list is then frozen as an
     * ImmutableList.
     */
    override suspend fun getInAppNotifications(type: NotificationPlace): ImmutableList<InAppNotification> {
        return (
            cmsService.getInAppNotifications(
                cmsConverter.toDto(type),
                cmsConverter.toDto(welnoliaPlatformProvider.getMobilePlatform())
            ).map { cmsConverter.toDomain(it) }
        ).toImmutableList()
    }

    /**
     * Produces the same ManageOnlineOffersCategory type as getOffers, through the same converter
     * overload.
     */
    override suspend fun getManageOnlineIssues(): ImmutableList<ManageOnlineOffersCategory> {
        return cmsService.getManageOnlineIssues().map { cmsConverter.toDomain(it) }.toImmutableList()
    }

    override suspend fun markInAppNotificationAsViewed(referenceId: String) {
        cmsService.markInAppNotificationAsViewed(
            referenceId
        )
    }

    override suspend fun markPushNotificationAsViewed(referenceId: String) {
        cmsService.markPushNotificationAsViewed(referenceId)
    }
}
