/*
 * Reads and writes notification settings, registers or unregisters a device for notifications, and
 * fetches a license file, all as suspend calls with relative paths.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.Body;
import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.POST;

import java.util.List;

import pl.welnolia.apimodels.api.FileDto;
import pl.welnolia.apimodels.api.NotificationStatusDto;
import pl.welnolia.apimodels.api.RegisterDeviceRequest;
import pl.welnolia.apimodels.api.UnregisterDeviceRequest;
import pl.welnolia.apimodels.api.UserNotificationDto;

public interface ConfigurationService {

    @GET("notifications")
    Object getNotificationConfiguration(Continuation<? super List<UserNotificationDto>> continuation);

    /**
     * The whole list goes out as the body and a list comes back, so callers can take the returned
     * list as the current settings.
     */
    @POST("notifications")
    Object setNotificationConfiguration(@Body List<UserNotificationDto> config, Continuation<? super List<UserNotificationDto>> continuation);

    @GET("notifications/available")
    Object getNotificationEnabled(Continuation<? super NotificationStatusDto> continuation);

    /**
     * Register and unregister return Unit, so success shows only as finishing without an
     * exception.
     */
    @POST("notifications/register")
    Object registerDevice(@Body RegisterDeviceRequest registerDevice, Continuation<? super Unit> continuation);

    @POST("notifications/unregister")
    Object unRegisterDevice(@Body UnregisterDeviceRequest unregisterDevice, Continuation<? super Unit> continuation);

    @GET("license/open-font/file")
    Object getLicenseFile(Continuation<? super FileDto> continuation);
}
