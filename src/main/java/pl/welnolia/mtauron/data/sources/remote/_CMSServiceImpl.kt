/*
 * Implements CMSService by turning each call into an HTTP request sent through Ktorfit's converter
 * helper. Each public method gives the helper a TypeData for its return type and a block that
 * calls a matching companion builder. That builder sets the HTTP method, the URL under the Ktorfit
 * base URL and any query parameters. The helper then sends the request and converts the response
 * to the requested type. The Ktorfit instance passed to the constructor supplies both the helper
 * and the base URL.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import pl.welnolia.apimodels.cms.ManageOnlineMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.MobileInAppNotificationListItemDto
import pl.welnolia.apimodels.cms.NotificationPlace
import pl.welnolia.apimodels.cms.NotificationPlatform
import pl.welnolia.apimodels.cms.OfferMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.PushNotificationDetailsDto

public class _CMSServiceImpl(
	private val _ktorfit: Ktorfit,
) : CMSService {
	/**
	 * Built once from the same Ktorfit instance and shared by every request this service sends.
	 */
	private val _helper = KtorfitConverterHelper(_ktorfit)

	override suspend fun getInAppNotifications(notificationPlace: NotificationPlace?, operatingSystem: NotificationPlatform?): List<MobileInAppNotificationListItemDto> {
		// The full generic type, a list of items, tells the helper which result type to produce
		// from the response.
		val _funcResult: List<MobileInAppNotificationListItemDto>? = _helper.suspendRequest<List<MobileInAppNotificationListItemDto>>(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<List<MobileInAppNotificationListItemDto>>())) {
			// Inside this block, this is the HttpRequestBuilder, so the outer instance is passed
			// explicitly for the builder to read its base URL.
			buildInAppNotificationsRequest(this@_CMSServiceImpl,notificationPlace,operatingSystem,this)
		}
		// A null result from the helper becomes a NullPointerException here rather than reaching
		// callers, whose return type is non-null; the other four methods do the same.
		return _funcResult!!
	}

	override suspend fun getManageOnlineIssues(): List<ManageOnlineMobileDtoCategoryMobileDto> {
		val _funcResult: List<ManageOnlineMobileDtoCategoryMobileDto>? = _helper.suspendRequest<List<ManageOnlineMobileDtoCategoryMobileDto>>(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<List<ManageOnlineMobileDtoCategoryMobileDto>>())) {
			buildManageOnlineIssuesRequest(this@_CMSServiceImpl,this)
		}
		return _funcResult!!
	}

	override suspend fun getOffers(): List<OfferMobileDtoCategoryMobileDto> {
		val _funcResult: List<OfferMobileDtoCategoryMobileDto>? = _helper.suspendRequest<List<OfferMobileDtoCategoryMobileDto>>(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<List<OfferMobileDtoCategoryMobileDto>>())) {
			buildOffersRequest(this@_CMSServiceImpl,this)
		}
		return _funcResult!!
	}

	/**
	 * Unlike the three GET calls, this method and the next send a PUT and decode a single object.
	 */
	override suspend fun markInAppNotificationAsViewed(id: String): MobileInAppNotificationListItemDto {
		val _funcResult: MobileInAppNotificationListItemDto? = _helper.suspendRequest<MobileInAppNotificationListItemDto>(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<MobileInAppNotificationListItemDto>())) {
			buildMarkInAppNotificationViewedRequest(this@_CMSServiceImpl,id,this)
		}
		return _funcResult!!
	}

	override suspend fun markPushNotificationAsViewed(id: String): PushNotificationDetailsDto {
		val _funcResult: PushNotificationDetailsDto? = _helper.suspendRequest<PushNotificationDetailsDto>(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<PushNotificationDetailsDto>())) {
			buildMarkPushNotificationViewedRequest(this@_CMSServiceImpl,id,this)
		}
		return _funcResult!!
	}
	/**
	 * The nested builders take the service instance as a parameter, and they can still read its
	 * private Ktorfit field.
	 */
	private companion object {
		fun buildInAppNotificationsRequest(
			_impl: _CMSServiceImpl,
			notificationPlace: NotificationPlace?,
			operatingSystem: NotificationPlatform?,
			requestBuilder: HttpRequestBuilder) {
			requestBuilder.method = HttpMethod.parse("GET")
			requestBuilder.url {
				// The path is joined by plain string concatenation, so any slash between the base
				// URL and the path must come from the base URL itself.
				takeFrom(_impl._ktorfit.baseUrl + "notifications/inapp")
			}
			// Each filter becomes a query parameter, using its toString value, only when it is
			// non-null; with both null the URL has no query string.
			if(notificationPlace != null) {
				requestBuilder.parameter("notificationPlace",notificationPlace.toString())
			}
			if(operatingSystem != null) {
				requestBuilder.parameter("operatingSystem",operatingSystem.toString())
			}
		}

		fun buildManageOnlineIssuesRequest(_impl: _CMSServiceImpl,requestBuilder: HttpRequestBuilder) {
			requestBuilder.method = HttpMethod.parse("GET")
			requestBuilder.url {
				takeFrom(_impl._ktorfit.baseUrl + "manage-online")
			}
		}

		fun buildOffersRequest(_impl: _CMSServiceImpl,requestBuilder: HttpRequestBuilder) {
			requestBuilder.method = HttpMethod.parse("GET")
			requestBuilder.url {
				takeFrom(_impl._ktorfit.baseUrl + "offers")
			}
		}

		fun buildMarkInAppNotificationViewedRequest(_impl: _CMSServiceImpl,id: String,requestBuilder: HttpRequestBuilder) {
			requestBuilder.method = HttpMethod.parse("PUT")
			requestBuilder.url {
				// The id is percent-encoded for the path, so an id of "a b" yields
				// notifications/inapp/a%20b/viewed.
				takeFrom(_impl._ktorfit.baseUrl + "notifications/inapp/" + id.toString().encodeURLPath() + "/viewed")
			}
		}

		fun buildMarkPushNotificationViewedRequest(_impl: _CMSServiceImpl,id: String,requestBuilder: HttpRequestBuilder) {
			requestBuilder.method = HttpMethod.parse("PUT")
			requestBuilder.url {
				takeFrom(_impl._ktorfit.baseUrl + "notifications/push/" + id.toString().encodeURLPath() + "/viewed")
			}
		}
	}
}
