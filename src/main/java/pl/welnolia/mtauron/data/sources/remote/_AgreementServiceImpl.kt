/*
 * Implements AgreementService by sending HTTP GET requests under the Ktorfit base URL and decoding
 * each reply into the method's return type. Each method builds a request lambda, wraps the
 * expected type in TypeData, and passes both to the helper's suspendRequest. The Ktorfit instance
 * and that helper are the only shared state.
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
import pl.welnolia.apimodels.api.AgreementDto
import pl.welnolia.apimodels.api.CustomerObjectionDto
import pl.welnolia.apimodels.api.FileDto

class _AgreementServiceImpl(private val _ktorfit: Ktorfit): AgreementService {
			private val _helper = KtorfitConverterHelper(_ktorfit)

			/**
			 * With id 42 the URL is the base URL followed by "42/file"; the base URL is joined
			 * with no separator, so it must end in a slash.
			 */
			override suspend fun getAgreementFile(id: Long): FileDto {
				val builder: HttpRequestBuilder.() -> Unit = {
					this.method = HttpMethod.parse("GET")
				url { takeFrom("${_ktorfit.baseUrl}${"${id}".encodeURLPath()}/file") }
				}
				val typeInfo = TypeData.createTypeData(typeInfo = typeInfo<FileDto>())
				return _helper.suspendRequest<FileDto>(_ktorfit, typeInfo, builder)!!
			}

			override suspend fun getElectronicInvoiceAgreements(user: String, area: String?, settlementUnit: String?): List<AgreementDto> {
				val builder: HttpRequestBuilder.() -> Unit = {
					this.method = HttpMethod.parse("GET")
				url { takeFrom("${_ktorfit.baseUrl}${"for-electronic-invoice/"}${"${user}".encodeURLPath()}") }
					if (area != null) {
						// Null filters are left out of the query string instead of being sent as
						// text.
						parameter("area", area)
					}
					if (settlementUnit != null) {
						parameter("settlementUnit", settlementUnit)
					}
				}
				val typeInfo = TypeData.createTypeData(typeInfo = typeInfo<List<AgreementDto>>())
				// The !! turns a null decoded result into a NullPointerException instead of
				// returning it.
				return _helper.suspendRequest<List<AgreementDto>>(_ktorfit, typeInfo, builder)!!
			}

			override suspend fun getMarketingObjection(): CustomerObjectionDto {
				val builder: HttpRequestBuilder.() -> Unit = {
					this.method = HttpMethod.parse("GET")
				url { takeFrom("${_ktorfit.baseUrl}${"objections/for-user"}") }
				}
				val typeInfo = TypeData.createTypeData(typeInfo = typeInfo<CustomerObjectionDto>())
				return _helper.suspendRequest<CustomerObjectionDto>(_ktorfit, typeInfo, builder)!!
			}
		}

public fun Ktorfit.createAgreementService(): AgreementService = _AgreementServiceImpl(this)
