/*
 * Retrofit interface for notification availability and settings, registering and unregistering a
 * device for notifications, and the font license file.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.api.FileDto
import pl.welnolia.apimodels.api.NotificationStatusDto
import pl.welnolia.apimodels.api.RegisterDeviceRequest
import pl.welnolia.apimodels.api.UnregisterDeviceRequest
import pl.welnolia.apimodels.api.UserNotificationDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ConfigurationService {

    @GET("notifications/available")
    suspend fun getNotificationEnabled(): NotificationStatusDto

    @GET("notifications")
    suspend fun getNotificationConfiguration(): List<UserNotificationDto>

    /**
     * Posts the whole configuration list in one request and gets a list of the same type back.
     */
    @POST("notifications")
    suspend fun setNotificationConfiguration(@Body configuration: List<UserNotificationDto>): List<UserNotificationDto>

    /**
     * Unlike the other methods, this returns Response<Unit>, so an HTTP error status does not
     * throw and the caller must check isSuccessful. Network failures still throw.
     */
    @POST("notifications/register")
    suspend fun registerDevice(@Body registerDevice: RegisterDeviceRequest): Response<Unit>

    @POST("notifications/unregister")
    suspend fun unRegisterDevice(@Body registerDevice: UnregisterDeviceRequest)

    @GET("license/open-font/file")
    suspend fun getLicenseFile(): FileDto
}
