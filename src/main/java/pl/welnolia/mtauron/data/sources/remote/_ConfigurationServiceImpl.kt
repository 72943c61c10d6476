/*
 * Implements ConfigurationService over Ktorfit for notification settings, device registration,
 * notification availability and a license file. Each public suspend method passes
 * _helper.suspendRequest the expected response type and a lambda. That lambda hands the
 * HttpRequestBuilder it receives to a matching private build function, which sets the HTTP method,
 * the URL and, for POSTs, the body. Every URL appends a relative path to _ktorfit.baseUrl, the
 * only state the methods share.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.InternalKtorfitApi
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

import pl.welnolia.apimodels.api.FileDto
import pl.welnolia.apimodels.api.NotificationStatusDto
import pl.welnolia.apimodels.api.RegisterDeviceRequest
import pl.welnolia.apimodels.api.UnregisterDeviceRequest
import pl.welnolia.apimodels.api.UserNotificationDto

@OptIn(InternalKtorfitApi::class)
class _ConfigurationServiceImpl(private val _ktorfit: Ktorfit) : ConfigurationService {

    /**
     * Created once per service instance and shared by every request method below.
     */
    private val _helper = KtorfitConverterHelper(_ktorfit)

    /**
     * The !! turns a null result from suspendRequest into a NullPointerException, so callers get
     * either a list or an exception.
     */
    override suspend fun getNotificationConfiguration():
            List<UserNotificationDto> = _helper.suspendRequest<List<UserNotificationDto>>(_ktorfit,
        TypeData.createTypeData(typeInfo = typeInfo<List<UserNotificationDto>>())
    ) {
        // The outer instance is passed so the builder can read _ktorfit.baseUrl, and this is the
        // request builder the helper supplies.
        buildNotificationConfigurationRequest(this@_ConfigurationServiceImpl, this)
    }!!

    private fun buildNotificationConfigurationRequest(_helper: _ConfigurationServiceImpl, _builder: HttpRequestBuilder) = _builder.apply {
                method = HttpMethod.parse("GET")
                // The URL is built by plain string concatenation, so baseUrl must end with "/".
                // For example, a base ending in "api" would yield "...apinotifications" instead of
                // "...api/notifications".
                url { takeFrom(_helper._ktorfit.baseUrl + "notifications") }
            }

    /**
     * This uses the same path as getNotificationConfiguration, and only the POST verb and the body
     * tell the two calls apart.
     */
    override suspend fun setNotificationConfiguration(notification: List<UserNotificationDto>?):
            List<UserNotificationDto> = _helper.suspendRequest<List<UserNotificationDto>>(_ktorfit,
        TypeData.createTypeData(typeInfo = typeInfo<List<UserNotificationDto>>())
    ) {
        buildSetNotificationConfigurationRequest(notification, this@_ConfigurationServiceImpl, this)
    }!!

    private fun buildSetNotificationConfigurationRequest(notification: List<UserNotificationDto>?,
            _helper: _ConfigurationServiceImpl, _builder: HttpRequestBuilder) = _builder.apply {
                method = HttpMethod.parse("POST")
                url { takeFrom(_helper._ktorfit.baseUrl + "notifications") }
                // setBody is reified, so the body is described by the declared type
                // List<UserNotificationDto>? rather than by the runtime value.
                setBody(notification)
            }

    /**
     * Because the expected type is Unit, no response content reaches the caller. Only the
     * completion of the call does.
     */
    override suspend fun registerDevice(request: RegisterDeviceRequest?): Unit = _helper.suspendRequest<Unit>(_ktorfit,
        TypeData.createTypeData(typeInfo = typeInfo<Unit>())
    ) {
        buildRegisterDeviceRequest(request, this@_ConfigurationServiceImpl, this)
    }!!

    private fun buildRegisterDeviceRequest(request: RegisterDeviceRequest?, _helper: _ConfigurationServiceImpl,
            _builder: HttpRequestBuilder) = _builder.apply {
                method = HttpMethod.parse("POST")
                // Register and unregister differ only in their request body type and this last
                // path segment.
                url { takeFrom(_helper._ktorfit.baseUrl + "notifications/register") }
                setBody(request)
            }

    override suspend fun unRegisterDevice(request: UnregisterDeviceRequest?): Unit = _helper.suspendRequest<Unit>(_ktorfit,
        TypeData.createTypeData(typeInfo = typeInfo<Unit>())
    ) {
        buildUnregisterDeviceRequest(request, this@_ConfigurationServiceImpl, this)
    }!!

    private fun buildUnregisterDeviceRequest(request: UnregisterDeviceRequest?, _helper: _ConfigurationServiceImpl,
            _builder: HttpRequestBuilder) = _builder.apply {
                method = HttpMethod.parse("POST")
                url { takeFrom(_helper._ktorfit.baseUrl + "notifications/unregister") }
                setBody(request)
            }

    override suspend fun getNotificationEnabled(): NotificationStatusDto = _helper.suspendRequest<NotificationStatusDto>(_ktorfit,
        TypeData.createTypeData(typeInfo = typeInfo<NotificationStatusDto>())
    ) {
        buildNotificationEnabledRequest(this@_ConfigurationServiceImpl, this)
    }!!

    private fun buildNotificationEnabledRequest(_helper: _ConfigurationServiceImpl, _builder: HttpRequestBuilder) =
            _builder.apply {
                method = HttpMethod.parse("GET")
                // This request sends no body, and the reply is read as a NotificationStatusDto.
                url { takeFrom(_helper._ktorfit.baseUrl + "notifications/available") }
            }

    override suspend fun getLicenseFile(): FileDto = _helper.suspendRequest<FileDto>(_ktorfit,
        TypeData.createTypeData(typeInfo = typeInfo<FileDto>())
    ) {
        buildLicenseFileRequest(this@_ConfigurationServiceImpl, this)
    }!!

    private fun buildLicenseFileRequest(_helper: _ConfigurationServiceImpl, _builder: HttpRequestBuilder) = _builder.apply {
                method = HttpMethod.parse("GET")
                // Like the other paths, this one is relative to baseUrl, and the response is read
                // as a FileDto.
                url { takeFrom(_helper._ktorfit.baseUrl + "license/open-font/file") }
            }
}
