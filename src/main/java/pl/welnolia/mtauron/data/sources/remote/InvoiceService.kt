/*
 * Exposes the invoice endpoints as suspend functions: all invoices, one invoice's file, the
 * invoice history between two dates, and switching a contract to electronic invoices. Both
 * per-item calls fill the {customerNumber} segment, from invoiceId in downloadInvoice and from
 * contractId in turnOnElectronicInvoice.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.POST
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query
import kotlinx.datetime.LocalDateTime
import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnRequest
import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnResponse
import pl.welnolia.apimodels.api.InvoiceDto
import pl.welnolia.apimodels.api.InvoiceFileDto
import pl.welnolia.apimodels.api.InvoiceHistoryItemDto

/** Kotlin form of the decompiled InvoiceService.java: the Ktorfit service, callable as suspend functions. */
interface InvoiceService {
    @GET(".")
    suspend fun getAllInvoices(): List<InvoiceDto>

    @GET("{customerNumber}/file")
    suspend fun downloadInvoice(
        @Path("customerNumber") invoiceId: String,
        @Query("documentNumber") documentNumber: String?,
        @Query("documentType") documentType: String?,
    ): InvoiceFileDto

    /**
     * Both date bounds are nullable LocalDateTime values sent as query parameters.
     */
    @GET("history")
    suspend fun getArchiveInvoice(@Query("startDate") startDate: LocalDateTime?, @Query("endDate") endDate: LocalDateTime?): List<InvoiceHistoryItemDto>

    /**
     * Unlike every other POST body in these services, this request body is non-null.
     */
    @POST("{customerNumber}/electronic-invoice/on")
    suspend fun turnOnElectronicInvoice(@Path("customerNumber") contractId: String, @Body request: ElectronicInvoiceTurnOnRequest): ElectronicInvoiceTurnOnResponse
}
