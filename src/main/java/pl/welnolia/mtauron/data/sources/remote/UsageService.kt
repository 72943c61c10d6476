package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.POST
import de.jensklingenberg.ktorfit.http.Path
import pl.welnolia.apimodels.api.UsageReadingUpdateRequest
import pl.welnolia.apimodels.api.UsageReadingUpdateResponse

/** Kotlin form of the decompiled UsageService.java: the Ktorfit service, callable as suspend functions. */
interface UsageService {
    @POST("{recordNumber}")
    suspend fun sendUsage(@Path("recordNumber") recordNumber: String?, @Body request: UsageReadingUpdateRequest?): UsageReadingUpdateResponse
}
