/*
 * Reads CMS content lists and marks notifications as viewed as suspend calls. The list getters use
 * GET, and the view markers use PUT with the notification id in the path. Calls share no state and
 * can go in any order.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.PUT;
import de.jensklingenberg.ktorfit.http.Path;
import de.jensklingenberg.ktorfit.http.Query;

import java.util.List;

import pl.welnolia.apimodels.cms.ManageOnlineMobileDtoCategoryMobileDto;
import pl.welnolia.apimodels.cms.MobileInAppNotificationListItemDto;
import pl.welnolia.apimodels.cms.NotificationPlace;
import pl.welnolia.apimodels.cms.NotificationPlatform;
import pl.welnolia.apimodels.cms.OfferMobileDtoCategoryMobileDto;
import pl.welnolia.apimodels.cms.PushNotificationDetailsDto;

public interface CMSService {

    @GET("offers")
    Object getOffers(Continuation<? super List<OfferMobileDtoCategoryMobileDto>> continuation);

    @GET("manage-online")
    Object getManageOnlineIssues(Continuation<? super List<ManageOnlineMobileDtoCategoryMobileDto>> continuation);

    /**
     * Both query values are enums rather than strings, so the text that appears in the URL depends
     * on how the client turns them into strings.
     */
    @GET("notifications/inapp")
    Object getInAppNotifications(@Query("notificationPlace") NotificationPlace notificationPlace, @Query("operatingSystem") NotificationPlatform notificationPlatform, Continuation<? super List<MobileInAppNotificationListItemDto>> continuation);

    /**
     * The in-app and push markers differ only in path segment and result type: this one returns a
     * MobileInAppNotificationListItemDto, the push one a PushNotificationDetailsDto.
     */
    @PUT("notifications/inapp/{id}/viewed")
    Object markInAppNotificationAsViewed(@Path("id") String id, Continuation<? super MobileInAppNotificationListItemDto> continuation);

    @PUT("notifications/push/{id}/viewed")
    Object markPushNotificationAsViewed(@Path("id") String id, Continuation<? super PushNotificationDetailsDto> continuation);
}
