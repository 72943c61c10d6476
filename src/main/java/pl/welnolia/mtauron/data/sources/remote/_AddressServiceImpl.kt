/*
 * Implements AddressService with GET requests sent through KtorfitConverterHelper. Each method
 * builds TypeData for its list return type, adds a path to the base URL and sets query parameters.
 * The helper then converts the response, and the non-null assertion throws if it yields null.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import pl.welnolia.apimodels.api.CityDto
import pl.welnolia.apimodels.api.StreetDto

internal class _AddressServiceImpl(private val _ktorfit: Ktorfit) : AddressService {
  private val _helper: KtorfitConverterHelper = KtorfitConverterHelper(_ktorfit)

  public override suspend fun getCityByPostalCode(postalCode: String?): List<CityDto> {
    val returnTypeData = TypeData.createTypeData(typeInfo = typeInfo<List<CityDto>>())
    return _helper.suspendRequest<List<CityDto>>(_ktorfit, returnTypeData) {
      method = HttpMethod.parse("GET")

      url {
        // The base URL and path are joined as plain strings, so the base URL must end in "/".
        takeFrom(_ktorfit.baseUrl + "city/by-postal-code")
        // A null postalCode leaves the query parameter out entirely.
        postalCode?.let { parameter("postalCodePart", it) }
      }
    }!!
  }

  public override suspend fun getStreetById(partName: String?, ownerId: Int): List<StreetDto> {
    val returnTypeData = TypeData.createTypeData(typeInfo = typeInfo<List<StreetDto>>())
    return _helper.suspendRequest<List<StreetDto>>(_ktorfit, returnTypeData) {
      method = HttpMethod.parse("GET")

      url {
        takeFrom(_ktorfit.baseUrl + "street")
        partName?.let { parameter("partName", it) }
        // ownerId is always sent as decimal text, so 42 becomes ownerId=42.
        parameter("ownerId", "$ownerId")
      }
    }!!
  }
}
