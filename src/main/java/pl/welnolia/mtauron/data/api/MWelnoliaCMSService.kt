/*
 * Calls the content server with a full URL supplied on each call through @Url, to load offer and
 * issue lists or single entries, to fetch in-app notifications, and to mark in-app and push
 * notifications as viewed.
 */
package pl.welnolia.mtauron.data.api

import io.reactivex.Completable
import io.reactivex.Single
import pl.welnolia.mtauron.data.model.inApp.InAppNotificationDto
import pl.welnolia.mtauron.data.model.inApp.NotificationPlace
import pl.welnolia.mtauron.data.model.issue.IssueCategoryDto
import pl.welnolia.mtauron.data.model.issue.IssueDto
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface MWelnoliaCMSService {

    @GET
    fun getOffers(@Url url: String): Single<List<IssueCategoryDto>>

    @GET
    fun getSingleOffer(@Url url: String): Single<IssueDto>

    @GET
    fun getManageOnlineIssues(@Url url: String): Single<List<IssueCategoryDto>>

    @GET
    fun getSingleManageOnline(@Url url: String): Single<IssueDto>

    /**
     * Retrofit turns notificationPlace into text with a registered string converter, or else its
     * toString(); each PUT below sends an empty body.
     */
    @GET
    fun getInAppNotifications(@Url url: String, @Query("notificationPlace") notificationPlace: NotificationPlace): Single<List<InAppNotificationDto>>

    @PUT
    fun markPushNotificationAsViewed(@Url url: String): Completable

    @PUT
    fun markInAppNotificationAsViewed(@Url url: String): Single<InAppNotificationDto>

}
