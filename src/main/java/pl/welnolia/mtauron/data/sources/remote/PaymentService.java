/*
 * Reads payment history and starts payments as suspend calls, with date filters as query values
 * and start data as a body.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.Body;
import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.POST;
import de.jensklingenberg.ktorfit.http.Query;

import java.util.List;

import kotlinx.datetime.LocalDateTime;

import pl.welnolia.apimodels.api.PaymentHistoryItemDetailsDto;
import pl.welnolia.apimodels.api.StartInvoicePaymentRequest;
import pl.welnolia.apimodels.api.StartPaymentResponse;

public interface PaymentService {

    /**
     * Both LocalDateTime bounds go out as query values in text form.
     */
    @GET("history")
    Object getPaymentArchive(@Query("startDate") LocalDateTime startDate, @Query("endDate") LocalDateTime endDate, Continuation<? super List<PaymentHistoryItemDetailsDto>> continuation);

    /**
     * The contract and invoice starts take the same StartInvoicePaymentRequest and return
     * StartPaymentResponse, and only the path segment decides which kind of payment starts.
     */
    @POST("start-payment/contract")
    Object startPreTransactionContract(@Body StartInvoicePaymentRequest request, Continuation<? super StartPaymentResponse> continuation);

    @POST("start-payment/invoice")
    Object startPreTransactionInvoice(@Body StartInvoicePaymentRequest request, Continuation<? super StartPaymentResponse> continuation);
}
