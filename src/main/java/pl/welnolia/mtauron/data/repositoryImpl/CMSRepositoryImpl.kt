package pl.welnolia.mtauron.data.repositoryImpl

import pl.welnolia.mtauron.core.providers.WelnoliaPlatformProvider
import pl.welnolia.mtauron.data.converters.CMSConverter
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.data.sources.remote.CMSService
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace
import s4.l_2
import v7.b_2

class CMSRepositoryImpl(
    private val cmsService: CMSService,
    private val cmsConverter: CMSConverter,
    private val welnoliaPlatformProvider: WelnoliaPlatformProvider
) : CMSRepository {
    override suspend fun getOffers(): b_2 {
        return l_2.D(cmsService.getOffers().map { cmsConverter.toDomain(it) })
    }

    override suspend fun getInAppNotifications(type: NotificationPlace): b_2 {
        // The request carries the placement and the mobile platform, each converted to its DTO
        // form. The platform is read from the provider on every call.
        return l_2.D(
            cmsService.getInAppNotifications(
                cmsConverter.toDto(type),
                cmsConverter.toDto(welnoliaPlatformProvider.getMobilePlatform())
            ).map { cmsConverter.toDomain(it) }
        )
    }

    override suspend fun getManageOnlineIssues(): b_2 {
        return l_2.D(cmsService.getManageOnlineIssues().map { cmsConverter.toDomain(it) })
    }

    /**
     * The reference ID is forwarded unconverted, and the call returns no result.
     */
    override suspend fun markInAppNotificationAsViewed(referenceId: String) {
        cmsService.markInAppNotificationAsViewed(
            referenceId
        )
    }

    override suspend fun markPushNotificationAsViewed(referenceId: String) {
        cmsService.markPushNotificationAsViewed(referenceId)
    }
}
