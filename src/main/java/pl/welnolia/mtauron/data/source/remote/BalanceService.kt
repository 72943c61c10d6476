/*
 * Fetches one balance per customer number, which Retrofit URL-encodes into the request path.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.api.BalanceDto

import retrofit2.http.GET
import retrofit2.http.Path

interface BalanceService {
    @GET("{customerNumber}")
    suspend fun getBalance(@Path("customerNumber") customerNumber: String): BalanceDto
}
