/*
 * Fetches agreements and the terms file and sends a user's agreement approvals, all as suspend
 * calls.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.Body;
import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.POST;

import java.util.List;

import pl.welnolia.apimodels.api.AgreementApprovalDto;
import pl.welnolia.apimodels.api.AgreementDto;
import pl.welnolia.apimodels.api.AgreementStatusDto;
import pl.welnolia.apimodels.api.FileDto;

public interface TermsOfServiceService {

    /**
     * "." resolves to the base path and returns the agreements offered at registration.
     */
    @GET(".")
    Object getAgreementsForRegistration(Continuation<? super List<AgreementDto>> continuation);

    @GET("file")
    Object getTermsOfServiceFile(Continuation<? super FileDto> continuation);

    /**
     * The whole approval list goes out as the body, and one status object comes back for it.
     */
    @POST("for-user")
    Object sendUserAgreements(@Body List<AgreementApprovalDto> agreements, Continuation<? super AgreementStatusDto> continuation);

    @GET("for-user/for-approval")
    Object getAgreementsForUser(Continuation<? super List<AgreementDto>> continuation);
}
