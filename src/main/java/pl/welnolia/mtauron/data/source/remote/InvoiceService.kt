/*
 * Retrofit interface for invoices: listing current ones, querying history over a date range,
 * switching on electronic invoices, and downloading an invoice file.
 */
package pl.welnolia.mtauron.data.source.remote

import java.time.LocalDateTime

import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnRequest
import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnResponse
import pl.welnolia.apimodels.api.InvoiceDto
import pl.welnolia.apimodels.api.InvoiceFileDto
import pl.welnolia.apimodels.api.InvoiceHistoryItemDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InvoiceService {
    /**
     * The path "." resolves to the base URL itself, so the list comes from the service root.
     */
    @GET(".")
    suspend fun getAllInvoices(): List<InvoiceDto>

    /**
     * Both LocalDateTime bounds are sent as query strings, in the form produced by Retrofit's
     * string conversion for that type.
     */
    @GET("history")
    suspend fun getArchiveInvoice(
        @Query("startDate") startDate: LocalDateTime,
        @Query("endDate") endDate: LocalDateTime
    ): List<InvoiceHistoryItemDto>

    @POST("{customerNumber}/electronic-invoice/on")
    suspend fun turnOnElectronicInvoice(
        @Path("customerNumber") customerNumber: String,
        @Body electronicInvoiceRequestDto: ElectronicInvoiceTurnOnRequest
    ): ElectronicInvoiceTurnOnResponse

    /**
     * A file is selected by customerNumber in the path, plus documentNumber and documentType as
     * query parameters.
     */
    @GET("{customerNumber}/file")
    suspend fun downloadInvoice(
        @Path("customerNumber") customerNumber: String,
        @Query("documentNumber") documentNumber: String,
        @Query("documentType") documentType: String
    ): InvoiceFileDto
}
