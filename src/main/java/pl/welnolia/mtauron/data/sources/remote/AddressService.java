/*
 * Looks up address parts from partial input through suspend GET calls whose @Query arguments
 * become query parameters, each returning a list of matches.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.Query;

import java.util.List;

import pl.welnolia.apimodels.api.CityDto;
import pl.welnolia.apimodels.api.StreetDto;

public interface AddressService {

    @GET("city/by-postal-code")
    Object getCityByPostalCode(@Query("postalCodePart") String postalCodePart, Continuation<? super List<CityDto>> continuation);

    /**
     * The int id is sent as the ownerId query value next to the partial street name.
     */
    @GET("street")
    Object getStreetById(@Query("partName") String partName, @Query("ownerId") int id, Continuation<? super List<StreetDto>> continuation);
}
