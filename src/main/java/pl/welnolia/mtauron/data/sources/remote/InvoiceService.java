/*
 * Lists, downloads and archives invoices and turns on electronic invoices as suspend calls. Path
 * placeholders come from @Path arguments and filters come from @Query arguments.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.Body;
import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.POST;
import de.jensklingenberg.ktorfit.http.Path;
import de.jensklingenberg.ktorfit.http.Query;

import java.util.List;

import kotlinx.datetime.LocalDateTime;

import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnRequest;
import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnResponse;
import pl.welnolia.apimodels.api.InvoiceDto;
import pl.welnolia.apimodels.api.InvoiceFileDto;
import pl.welnolia.apimodels.api.InvoiceHistoryItemDto;

public interface InvoiceService {

    /**
     * "." resolves relative to the base URL, so the request goes to the base path itself.
     */
    @GET(".")
    Object getAllInvoices(Continuation<? super List<InvoiceDto>> continuation);

    /**
     * customerNumber fills the path, while documentNumber and documentType pick the file as query
     * values.
     */
    @GET("{customerNumber}/file")
    Object downloadInvoice(@Path("customerNumber") String customerNumber, @Query("documentNumber") String documentNumber, @Query("documentType") String documentType, Continuation<? super InvoiceFileDto> continuation);

    /**
     * Both LocalDateTime bounds go out as query values in text form, and the range runs from
     * startDate to endDate.
     */
    @GET("history")
    Object getArchiveInvoice(@Query("startDate") LocalDateTime startDate, @Query("endDate") LocalDateTime endDate, Continuation<? super List<InvoiceHistoryItemDto>> continuation);

    /**
     * customerNumber goes in the path and the turn-on details go in the body.
     */
    @POST("{customerNumber}/electronic-invoice/on")
    Object turnOnElectronicInvoice(@Path("customerNumber") String customerNumber, @Body ElectronicInvoiceTurnOnRequest request, Continuation<? super ElectronicInvoiceTurnOnResponse> continuation);
}
