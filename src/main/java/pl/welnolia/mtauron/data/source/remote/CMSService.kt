/*
 * Retrofit interface for CMS content: offer and manage-online category lists, in-app notifications
 * filtered by place and platform, and viewed receipts for in-app and push notifications.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.cms.ManageOnlineMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.MobileInAppNotificationListItemDto
import pl.welnolia.apimodels.cms.NotificationPlace
import pl.welnolia.apimodels.cms.NotificationPlatform
import pl.welnolia.apimodels.cms.OfferMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.PushNotificationDetailsDto

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CMSService {
    @GET("offers")
    suspend fun getOffers(): List<OfferMobileDtoCategoryMobileDto>

    @GET("manage-online")
    suspend fun getManageOnlineIssues(): List<ManageOnlineMobileDtoCategoryMobileDto>

    /**
     * Both enum arguments are sent as query parameters. Their text form comes from the string
     * conversion Retrofit applies to these types.
     */
    @GET("notifications/inapp")
    suspend fun getInAppNotifications(
        @Query("notificationPlace") notificationPlace: NotificationPlace,
        @Query("operatingSystem") operatingSystem: NotificationPlatform
    ): List<MobileInAppNotificationListItemDto>

    /**
     * Marking a notification as viewed is a PUT with no body. The id is URL-encoded into the path,
     * and the server answers with the item's DTO, as does the push variant below.
     */
    @PUT("notifications/inapp/{id}/viewed")
    suspend fun markInAppNotificationAsViewed(@Path("id") id: String): MobileInAppNotificationListItemDto

    @PUT("notifications/push/{id}/viewed")
    suspend fun markPushNotificationAsViewed(@Path("id") id: String): PushNotificationDetailsDto
}
