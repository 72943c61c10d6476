/*
 * Submits a usage reading. The request body is posted to a path made only of the URL-encoded
 * record number.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.api.UsageReadingUpdateRequest
import pl.welnolia.apimodels.api.UsageReadingUpdateResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface UsageService {
    @POST("{recordNumber}")
    suspend fun sendUsage(
        @Path("recordNumber") recordNumber: String,
        @Body usageReadingUpdate: UsageReadingUpdateRequest
    ): UsageReadingUpdateResponse
}
