/*
 * Fetches agreement data: @Path arguments are put into the URL template and @Query arguments are
 * added as query parameters, and each method suspends until the decoded result arrives.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.Path;
import de.jensklingenberg.ktorfit.http.Query;

import java.util.List;

import pl.welnolia.apimodels.api.AgreementDto;
import pl.welnolia.apimodels.api.CustomerObjectionDto;
import pl.welnolia.apimodels.api.FileDto;

public interface AgreementService {

    /**
     * recordNumber fills the path, and area and settlementUnit go into the query.
     */
    @GET("for-electronic-invoice/{recordNumber}")
    Object getElectronicInvoiceAgreements(@Path("recordNumber") String recordNumber, @Query("area") String area, @Query("settlementUnit") String settlementUnit, Continuation<? super List<AgreementDto>> continuation);

    /**
     * The long fills {agreementId}, so 42 gives the relative path 42/file.
     */
    @GET("{agreementId}/file")
    Object getAgreementFile(@Path("agreementId") long agreementId, Continuation<? super FileDto> continuation);

    /**
     * No path or query values, so the same request is sent every time.
     */
    @GET("objections/for-user")
    Object getMarketingObjection(Continuation<? super CustomerObjectionDto> continuation);
}
