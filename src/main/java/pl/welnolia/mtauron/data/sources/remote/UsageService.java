/*
 * Sends a usage reading for one record as a suspend POST, with the record number in the path and
 * the reading in the body, and returns the server's response DTO.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.Body;
import de.jensklingenberg.ktorfit.http.POST;
import de.jensklingenberg.ktorfit.http.Path;

import pl.welnolia.apimodels.api.UsageReadingUpdateRequest;
import pl.welnolia.apimodels.api.UsageReadingUpdateResponse;

public interface UsageService {

    @POST("{recordNumber}")
    Object sendUsage(@Path("recordNumber") String recordNumber, @Body UsageReadingUpdateRequest request, Continuation<? super UsageReadingUpdateResponse> continuation);
}
