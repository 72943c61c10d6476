/*
 * Retrofit interface for terms-of-service agreements: those for registration, those awaiting the
 * user's approval, and the terms file. It also posts the user's approvals and receives an
 * AgreementStatusDto.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.api.AgreementApprovalDto
import pl.welnolia.apimodels.api.AgreementDto
import pl.welnolia.apimodels.api.AgreementStatusDto
import pl.welnolia.apimodels.api.FileDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TermsOfServiceService {
    /**
     * The path "." points at the base URL itself.
     */
    @GET(".")
    suspend fun getAgreementsForRegistration(): List<AgreementDto>

    @GET("file")
    suspend fun getTermsOfServiceFile(): FileDto

    @GET("for-user/for-approval")
    suspend fun getAgreementsForUser(): List<AgreementDto>

    @POST("for-user")
    suspend fun sendUserAgreements(@Body agreements: List<AgreementApprovalDto>): AgreementStatusDto
}
