/*
 * Exposes the agreement endpoints as suspend functions: agreements for registration, the
 * terms-of-service file, the agreements awaiting the user's approval, and sending the user's
 * approvals back.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.POST
import pl.welnolia.apimodels.api.AgreementApprovalDto
import pl.welnolia.apimodels.api.AgreementDto
import pl.welnolia.apimodels.api.AgreementStatusDto
import pl.welnolia.apimodels.api.FileDto

/** Kotlin form of the decompiled TermsOfServiceService.java: the Ktorfit service, callable as suspend functions. */
interface TermsOfServiceService {
    @GET(".")
    suspend fun getAgreementsForRegistration(): List<AgreementDto>

    @GET("file")
    suspend fun getTermsOfServiceFile(): FileDto

    /**
     * The approvals are sent together as one list body, which may be null, and the call answers
     * with a single status.
     */
    @POST("for-user")
    suspend fun sendUserAgreements(@Body list: List<AgreementApprovalDto>?): AgreementStatusDto

    @GET("for-user/for-approval")
    suspend fun getAgreementsForUser(): List<AgreementDto>
}
