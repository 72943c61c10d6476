/*
 * Retrofit lookups of streets and cities. Both methods send their arguments as URL query
 * parameters and return lists of matches.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.api.CityDto
import pl.welnolia.apimodels.api.StreetDto

import retrofit2.http.GET
import retrofit2.http.Query

interface AddressService {

    @GET("street")
    suspend fun getStreetById(@Query("partName") partName: String, @Query("ownerId") ownerID: Int) : List<StreetDto>

    @GET("city/by-postal-code")
    suspend fun getCityByPostalCode(@Query("postalCodePart") postalCode: String) : List<CityDto>

}
