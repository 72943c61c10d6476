/*
 * Exposes the payment endpoints as suspend functions: the payment history between two nullable
 * dates, and two ways to start a payment, by contract or by invoice.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.POST
import de.jensklingenberg.ktorfit.http.Query
import kotlinx.datetime.LocalDateTime
import pl.welnolia.apimodels.api.PaymentHistoryItemDetailsDto
import pl.welnolia.apimodels.api.StartInvoicePaymentRequest
import pl.welnolia.apimodels.api.StartPaymentResponse

/** Kotlin form of the decompiled PaymentService.java: the Ktorfit service, callable as suspend functions. */
interface PaymentService {
    @GET("history")
    suspend fun getPaymentArchive(@Query("startDate") startDate: LocalDateTime?, @Query("endDate") endDate: LocalDateTime?): List<PaymentHistoryItemDetailsDto>

    /**
     * Both start calls take the same nullable StartInvoicePaymentRequest and return
     * StartPaymentResponse, and only the path differs.
     */
    @POST("start-payment/contract")
    suspend fun startPreTransactionContract(@Body request: StartInvoicePaymentRequest?): StartPaymentResponse

    @POST("start-payment/invoice")
    suspend fun startPreTransactionInvoice(@Body request: StartInvoicePaymentRequest?): StartPaymentResponse
}
