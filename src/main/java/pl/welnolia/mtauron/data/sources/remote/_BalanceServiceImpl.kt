/*
 * Fetches the balance for one point of delivery with a single GET request, decoded into BalanceDto
 * through the Ktorfit converter helper.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import pl.welnolia.apimodels.api.BalanceDto

class _BalanceServiceImpl(private val _ktorfit: Ktorfit): BalanceService {
			private val _helper = KtorfitConverterHelper(_ktorfit)

			/**
			 * The point of delivery is path-encoded and appended straight to the base URL, so "PD
			 * 1" becomes "PD%201".
			 */
			override suspend fun getBalance(pointOfDelivery: String): BalanceDto {
				val builder: HttpRequestBuilder.() -> Unit = {
					this.method = HttpMethod.parse("GET")
				url { takeFrom("${_ktorfit.baseUrl}${"${pointOfDelivery}".encodeURLPath()}") }
				}
				val typeInfo = TypeData.createTypeData(typeInfo = typeInfo<BalanceDto>())
				// A null decoded result throws here because of !!.
				return _helper.suspendRequest<BalanceDto>(_ktorfit, typeInfo, builder)!!
			}
		}

public fun Ktorfit.createBalanceService(): BalanceService = _BalanceServiceImpl(this)
