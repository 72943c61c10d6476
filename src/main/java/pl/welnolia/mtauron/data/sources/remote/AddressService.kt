package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Query
import pl.welnolia.apimodels.api.CityDto
import pl.welnolia.apimodels.api.StreetDto

/** Kotlin form of the decompiled AddressService.java: the Ktorfit service, callable as suspend functions. */
interface AddressService {
    @GET("city/by-postal-code")
    suspend fun getCityByPostalCode(@Query("postalCodePart") postalCode: String?): List<CityDto>

    @GET("street")
    suspend fun getStreetById(@Query("partName") partName: String?, @Query("ownerId") ownerId: Int): List<StreetDto>
}
