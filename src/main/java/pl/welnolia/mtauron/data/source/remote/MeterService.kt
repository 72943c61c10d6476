/*
 * Lists meters from the service root and fetches one meter's details by record number, area and
 * settlement unit, the same addressing ContractService uses for contract details.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.api.MeterDetailsDto
import pl.welnolia.apimodels.api.MeterDto

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MeterService {
    @GET(".")
    suspend fun getMeters(): List<MeterDto>

    @GET("{recordNumber}")
    suspend fun getMeterDetails(
        @Path("recordNumber") recordNumber: String,
        @Query("area") area: String,
        @Query("settlementUnit") settlementUnit: String
    ): MeterDetailsDto
}
