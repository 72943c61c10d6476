/*
 * Retrofit interface for agreement files, marketing objections and the agreements tied to
 * electronic invoices.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.api.AgreementDto
import pl.welnolia.apimodels.api.CustomerObjectionDto
import pl.welnolia.apimodels.api.FileDto

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AgreementService {
    /**
     * agreementId goes into the path, so passing 42 requests 42/file relative to the base URL.
     */
    @GET("{agreementId}/file")
    suspend fun getAgreementFile(@Path("agreementId") agreementId: Long): FileDto

    @GET("objections/for-user")
    suspend fun getMarketingObjection(): CustomerObjectionDto

    /**
     * recordNumber is URL-encoded into the path, while area and settlementUnit are appended as
     * query parameters. All three are non-null, so they are always sent.
     */
    @GET("for-electronic-invoice/{recordNumber}")
    suspend fun getElectronicInvoiceAgreements(
        @Path("recordNumber") recordNumber: String,
        @Query("area") area: String,
        @Query("settlementUnit") settlementUnit: String
    ): List<AgreementDto>
}
