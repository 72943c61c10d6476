/*
 * Lists meters and fetches the details of one meter as suspend calls that return decoded DTOs.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.Path;
import de.jensklingenberg.ktorfit.http.Query;

import java.util.List;

import pl.welnolia.apimodels.api.MeterDetailsDto;
import pl.welnolia.apimodels.api.MeterDto;

public interface MeterService {

    /**
     * "." resolves to the base path itself.
     */
    @GET(".")
    Object getMeters(Continuation<? super List<MeterDto>> continuation);

    /**
     * Uses the same recordNumber, area and settlementUnit trio as the contract lookups.
     */
    @GET("{recordNumber}")
    Object getMeterDetails(@Path("recordNumber") String recordNumber, @Query("area") String area, @Query("settlementUnit") String settlementUnit, Continuation<? super MeterDetailsDto> continuation);
}
