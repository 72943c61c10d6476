package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query
import pl.welnolia.apimodels.api.MeterDetailsDto
import pl.welnolia.apimodels.api.MeterDto

/** Kotlin form of the decompiled MeterService.java: the Ktorfit service, callable as suspend functions. */
interface MeterService {
    @GET(".")
    suspend fun getMeters(): List<MeterDto>

    @GET("{recordNumber}")
    suspend fun getMeterDetails(
        @Path("recordNumber") recordNumber: String,
        @Query("area") area: String?,
        @Query("settlementUnit") settlementUnit: String?,
    ): MeterDetailsDto
}
