/*
 * Declares the agreement endpoints for Ktorfit: agreements for electronic invoices, an agreement's
 * file, and the user's objections.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query
import pl.welnolia.apimodels.api.AgreementDto
import pl.welnolia.apimodels.api.CustomerObjectionDto
import pl.welnolia.apimodels.api.FileDto

/** Kotlin form of the decompiled AgreementService.java: the Ktorfit service, callable as suspend functions. */
interface AgreementService {
    /**
     * The parameter named user fills {recordNumber}, while area and settlementUnit go in the query
     * string.
     */
    @GET("for-electronic-invoice/{recordNumber}")
    suspend fun getElectronicInvoiceAgreements(
        @Path("recordNumber") user: String,
        @Query("area") area: String?,
        @Query("settlementUnit") settlementUnit: String?,
    ): List<AgreementDto>

    /**
     * Example: id 42 gives the path 42/file.
     */
    @GET("{agreementId}/file")
    suspend fun getAgreementFile(@Path("agreementId") id: Long): FileDto

    @GET("objections/for-user")
    suspend fun getMarketingObjection(): CustomerObjectionDto
}
