package pl.welnolia.mtauron.data

import mh.f_2
import mh.t_2

import nd.u_2

import pl.welnolia.mtauron.data.model.helpdesk.geocoding.GeocodingResponse

interface GeocodingService {
    companion object {
        const val GEOCODING_URL = "https://maps.googleapis.com/maps/api/geocode/"
    }

    /**
     * The address argument is sent as the address query parameter on this absolute URL.
     */
    @f_2("https://maps.googleapis.com/maps/api/geocode/json")
    fun getCoordinatesForTerminal(
        @t_2("address") address: String
    ):u_2<GeocodingResponse>
}
