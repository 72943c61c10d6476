/*
 * Declares configuration endpoints for Ktorfit: notification preferences, push availability,
 * device registration and the open-font licence file.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.POST
import pl.welnolia.apimodels.api.FileDto
import pl.welnolia.apimodels.api.NotificationStatusDto
import pl.welnolia.apimodels.api.RegisterDeviceRequest
import pl.welnolia.apimodels.api.UnregisterDeviceRequest
import pl.welnolia.apimodels.api.UserNotificationDto

/** Kotlin form of the decompiled ConfigurationService.java: the Ktorfit service, callable as suspend functions. */
interface ConfigurationService {
    /**
     * GET and POST share the notifications path: GET reads the preferences, while POST sends a
     * full list and gets a list back.
     */
    @GET("notifications")
    suspend fun getNotificationConfiguration(): List<UserNotificationDto>

    @POST("notifications")
    suspend fun setNotificationConfiguration(@Body notification: List<UserNotificationDto>?): List<UserNotificationDto>

    /**
     * Availability comes as a separate NotificationStatusDto, not as part of the preference list.
     */
    @GET("notifications/available")
    suspend fun getNotificationEnabled(): NotificationStatusDto

    /**
     * Register and unregister bodies are nullable, and their responses are read as Unit.
     */
    @POST("notifications/register")
    suspend fun registerDevice(@Body request: RegisterDeviceRequest?): Unit

    @POST("notifications/unregister")
    suspend fun unRegisterDevice(@Body request: UnregisterDeviceRequest?): Unit

    @GET("license/open-font/file")
    suspend fun getLicenseFile(): FileDto
}
