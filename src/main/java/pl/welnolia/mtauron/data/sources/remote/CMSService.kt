package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.PUT
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query
import pl.welnolia.apimodels.cms.ManageOnlineMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.MobileInAppNotificationListItemDto
import pl.welnolia.apimodels.cms.NotificationPlace
import pl.welnolia.apimodels.cms.NotificationPlatform
import pl.welnolia.apimodels.cms.OfferMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.PushNotificationDetailsDto

/** Kotlin form of the decompiled CMSService.java: the Ktorfit service, callable as suspend functions. */
interface CMSService {
    @GET("offers")
    suspend fun getOffers(): List<OfferMobileDtoCategoryMobileDto>

    @GET("manage-online")
    suspend fun getManageOnlineIssues(): List<ManageOnlineMobileDtoCategoryMobileDto>

    /** Both enums are sent as query parameters, so their toString() must be what the server accepts. */
    @GET("notifications/inapp")
    suspend fun getInAppNotifications(
        @Query("notificationPlace") notificationPlace: NotificationPlace?,
        @Query("operatingSystem") operatingSystem: NotificationPlatform?,
    ): List<MobileInAppNotificationListItemDto>

    @PUT("notifications/inapp/{id}/viewed")
    suspend fun markInAppNotificationAsViewed(@Path("id") id: String): MobileInAppNotificationListItemDto

    @PUT("notifications/push/{id}/viewed")
    suspend fun markPushNotificationAsViewed(@Path("id") id: String): PushNotificationDetailsDto
}
