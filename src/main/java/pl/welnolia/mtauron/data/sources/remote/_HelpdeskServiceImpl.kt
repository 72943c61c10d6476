/*
 * Implements HelpdeskService over Ktorfit with two calls whose paths are appended to the Ktorfit
 * base URL. A GET to call/requestWithoutAuthorization returns a HelpdeskRequestCallResponseDto. A
 * POST to call/request sends an optional CustomerPhoneNumberDto and yields no data. Both go
 * through one converter helper created per instance.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto
import pl.welnolia.apimodels.api.HelpdeskRequestCallResponseDto

public class _HelpdeskServiceImpl(
    private val _ktorfit: Ktorfit,
) : HelpdeskService {
  private val _helper: KtorfitConverterHelper = KtorfitConverterHelper(_ktorfit)

  override suspend fun getOCCToken(): HelpdeskRequestCallResponseDto {
    val _data = TypeData.createTypeData(typeInfo = typeInfo<HelpdeskRequestCallResponseDto>())
    return _helper.suspendRequest<HelpdeskRequestCallResponseDto>(_ktorfit, _data) {
        this.method = HttpMethod.parse("GET")
        this.url {
          takeFrom(_ktorfit.baseUrl + "call/requestWithoutAuthorization")
        }
    }!!
  }

  override suspend fun orderFastCall(dto: CustomerPhoneNumberDto?) {
    val _data = TypeData.createTypeData(typeInfo = typeInfo<Unit>())
    // The response is converted to Unit, so success is signalled only by returning without an
    // exception.
    return _helper.suspendRequest<Unit>(_ktorfit, _data) {
        this.method = HttpMethod.parse("POST")
        this.url {
          takeFrom(_ktorfit.baseUrl + "call/request")
        }
        // A null dto is sent as NullBody but still tagged with the DTO type info, so the POST goes
        // out with no body content.
        if (dto == null) {
          this.setBody(NullBody, typeInfo<CustomerPhoneNumberDto>())
        } else {
          this.setBody(dto, typeInfo<CustomerPhoneNumberDto>())
        }
    }!!
  }
}
