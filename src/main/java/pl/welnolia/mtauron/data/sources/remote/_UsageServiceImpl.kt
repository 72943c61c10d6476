/*
 * Implements UsageService on top of Ktorfit. sendUsage builds a POST request to the Ktorfit base
 * URL followed by the encoded record number and sends the request object as the body. The shared
 * converter helper then turns the reply into a UsageReadingUpdateResponse.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.InternalAPI
import pl.welnolia.apimodels.api.UsageReadingUpdateRequest
import pl.welnolia.apimodels.api.UsageReadingUpdateResponse

internal class _UsageServiceImpl(private val _ktorfit: Ktorfit) : UsageService {
  private val _helper: KtorfitConverterHelper = KtorfitConverterHelper(_ktorfit)

  @OptIn(InternalAPI::class)
  override suspend fun sendUsage(recordNumber: String?, request: UsageReadingUpdateRequest?): UsageReadingUpdateResponse {
    val typeData = TypeData.createTypeData(typeInfo = typeInfo<UsageReadingUpdateResponse>())
    // The result is forced non-null with !!, so a null conversion throws a NullPointerException
    // instead of returning.
    return _helper.suspendRequest(_ktorfit, typeData = typeData) {
      method = HttpMethod.parse("POST")
      // The path is the URL-encoded value appended to the base URL
      url { takeFrom(_ktorfit.baseUrl + recordNumber.toString().encodeURLPath()) }
      // A null request still goes out, with NullBody under the same body type, and a null
      // recordNumber becomes the path text "null".
      if (request != null) {
        body = request
        bodyType = typeInfo<UsageReadingUpdateRequest>()
      } else {
        body = NullBody
        bodyType = typeInfo<UsageReadingUpdateRequest>()
      }
    }!!
  }
}
