package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Path
import pl.welnolia.apimodels.api.BalanceDto

/** Kotlin form of the decompiled BalanceService.java: the Ktorfit service, callable as suspend functions. */
interface BalanceService {
    @GET("{customerNumber}")
    suspend fun getBalance(@Path("customerNumber") pointOfDelivery: String): BalanceDto
}
