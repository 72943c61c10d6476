package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.POST
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto
import pl.welnolia.apimodels.api.HelpdeskRequestCallResponseDto

/** Kotlin form of the decompiled HelpdeskService.java: the Ktorfit service, callable as suspend functions. */
interface HelpdeskService {
    @POST("call/request")
    suspend fun orderFastCall(@Body dto: CustomerPhoneNumberDto?)

    @GET("call/requestWithoutAuthorization")
    suspend fun getOCCToken(): HelpdeskRequestCallResponseDto
}
