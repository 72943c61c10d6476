package pl.welnolia.mtauron.data

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Single

import pl.welnolia.mtauron.data.model.helpdesk.geocoding.GeocodingResponse

interface GeocodingService {
    companion object {
        const val GEOCODING_URL = "https://maps.googleapis.com/maps/api/geocode/"
    }

    /**
     * The address argument is sent as the address query parameter on json under the geocoding base URL.
     */
    @GET("json")
    fun getCoordinatesForTerminal(
        @Query("address") address: String
    ):Single<GeocodingResponse>
}
