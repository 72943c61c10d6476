/*
 * Retrofit interface that starts invoice or contract payments and reads payment history.
 */
package pl.welnolia.mtauron.data.source.remote

import java.time.LocalDateTime

import pl.welnolia.apimodels.api.PaymentHistoryItemDetailsDto
import pl.welnolia.apimodels.api.StartInvoicePaymentRequest
import pl.welnolia.apimodels.api.StartPaymentResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentService {
    /**
     * Both start methods take the same StartInvoicePaymentRequest type and return
     * StartPaymentResponse. Only the path differs: invoice or contract.
     */
    @POST("start-payment/invoice")
    suspend fun startPreTransactionInvoice(@Body preTransactionInvoiceRequestModel: StartInvoicePaymentRequest): StartPaymentResponse

    @POST("start-payment/contract")
    suspend fun startPreTransactionContract(@Body preTransactionContractRequestModel: StartInvoicePaymentRequest): StartPaymentResponse

    /**
     * The date range is sent as two query parameters, in the string form Retrofit gives
     * LocalDateTime.
     */
    @GET("history")
    suspend fun getPaymentArchive(
        @Query("startDate") startDate: LocalDateTime,
        @Query("endDate") endDate: LocalDateTime
    ): List<PaymentHistoryItemDetailsDto>
}
