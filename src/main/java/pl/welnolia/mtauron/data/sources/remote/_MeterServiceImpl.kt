/*
 * Implements MeterService by turning each call into a GET request that the Ktorfit converter
 * helper sends and decodes into the declared DTO type. Each public method hands the helper a
 * builder lambda, which sets the HTTP method and then the URL. Every URL is the Ktorfit base URL
 * with a suffix string appended, so the base URL decides where the suffix lands.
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
import pl.welnolia.apimodels.api.MeterDetailsDto
import pl.welnolia.apimodels.api.MeterDto

class _MeterServiceImpl(
    private val _ktorfit: Ktorfit,
) : MeterService {

    /**
     * Both request methods go through this helper, so responses are decoded by the converters
     * registered on the shared Ktorfit instance.
     */
    private val _helper = KtorfitConverterHelper(_ktorfit)

    override suspend fun getMeterDetails(
        meterId: String,
        area: String?,
        settlementUnit: String?,
    ): MeterDetailsDto {
        // TypeData carries the full type so the helper can decode into MeterDetailsDto; the !!
        // throws a NullPointerException if the helper yields null, since the signature promises a
        // non-null result.
        val response = _helper.suspendRequest<MeterDetailsDto>(_ktorfit,
            TypeData.createTypeData(typeInfo = typeInfo<MeterDetailsDto>())
        ) {
            configureMeterDetailsRequest(
                meterId = meterId,
                area = area,
                settlementUnit = settlementUnit,
            )
        }!!
        return response
    }

    override suspend fun getMeters(): List<MeterDto> {
        // The reified type info keeps the MeterDto element type, which would otherwise be lost to
        // erasure when decoding the list.
        val response = _helper.suspendRequest<List<MeterDto>>(_ktorfit,
            TypeData.createTypeData(typeInfo = typeInfo<List<MeterDto>>())
        ) {
            configureMetersRequest()
        }!!
        return response
    }

    private fun HttpRequestBuilder.configureMeterDetailsRequest(
        meterId: String,
        area: String?,
        settlementUnit: String?,
    ) {
        method = HttpMethod.parse("GET")
        buildMeterDetailsUrl(
            meterId = meterId,
            area = area,
            settlementUnit = settlementUnit,
        )
    }

    private fun HttpRequestBuilder.buildMeterDetailsUrl(
        meterId: String,
        area: String?,
        settlementUnit: String?,
    ) {
        url {
            // meterId is path-encoded and appended as is, so base "meters/" with id "a b" becomes
            // "meters/a%20b".
            takeFrom(_ktorfit.baseUrl + "$meterId".encodeURLPath())
            // A null filter adds no query parameter at all, rather than an empty one.
            area?.let { parameter("area", it) }
            settlementUnit?.let { parameter("settlementUnit", it) }
        }
    }

    private fun HttpRequestBuilder.configureMetersRequest() {
        method = HttpMethod.parse("GET")
        buildMetersUrl()
    }

    private fun HttpRequestBuilder.buildMetersUrl() {
        url {
            takeFrom(_ktorfit.baseUrl + ".")
        }
    }
}
