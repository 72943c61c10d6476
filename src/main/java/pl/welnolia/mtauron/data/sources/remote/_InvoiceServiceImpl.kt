/*
 * Turns the four InvoiceService calls into HTTP requests through one converter helper built from
 * the Ktorfit instance. Each call sets the method and builds a URL by joining text onto the base
 * URL. It then adds any non-null query parameters or a request body, and the helper decodes the
 * response into the type described by TypeData. Each converted result is forced with !!, so a null
 * result throws NullPointerException instead of returning.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import kotlinx.datetime.LocalDateTime
import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnRequest
import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnResponse
import pl.welnolia.apimodels.api.InvoiceDto
import pl.welnolia.apimodels.api.InvoiceFileDto
import pl.welnolia.apimodels.api.InvoiceHistoryItemDto

internal class _InvoiceServiceImpl(private val _ktorfit: Ktorfit, ) : InvoiceService {
  /**
   * Built once per service instance from the same Ktorfit object, so all four requests share its
   * converters and client.
   */
  private val _helper: KtorfitConverterHelper = KtorfitConverterHelper(_ktorfit)

  override suspend fun downloadInvoice(
    invoiceId: String,
    documentNumber: String?,
    documentType: String?,
  ): InvoiceFileDto {
    // The !! here means a null from the helper becomes a NullPointerException for the caller.
    return _helper.suspendRequest<InvoiceFileDto>(_ktorfit,
      typeData = TypeData.createTypeData(typeInfo = typeInfo<InvoiceFileDto>()),
      ) {
      this.method = HttpMethod.parse("GET")
      // The base URL is joined as plain text, so it needs a trailing slash: a base of
      // ".../invoices/" and an id of 42 give ".../invoices/42/file".
      this.url.takeFrom(_ktorfit.baseUrl + invoiceId.toString().encodeURLPath() + "/file")
      // A null argument leaves the parameter out entirely instead of sending it empty.
      if (documentNumber != null) {
        parameter("documentNumber", documentNumber)
      }
      if (documentType != null) {
        parameter("documentType", documentType)
      }
    }!!
  }

  override suspend fun getAllInvoices(): List<InvoiceDto> {
    return _helper.suspendRequest<List<InvoiceDto>>(_ktorfit,
      typeData = TypeData.createTypeData(typeInfo = typeInfo<List<InvoiceDto>>()),
      ) {
      this.method = HttpMethod.parse("GET")
      // Targets the base URL itself, with "." appended as its only extra path text.
      this.url.takeFrom(_ktorfit.baseUrl + ".")
    }!!
  }

  override suspend fun getArchiveInvoice(startDate: LocalDateTime?, endDate: LocalDateTime?):
      List<InvoiceHistoryItemDto> {
    return _helper.suspendRequest<List<InvoiceHistoryItemDto>>(_ktorfit,
      typeData = TypeData.createTypeData(typeInfo = typeInfo<List<InvoiceHistoryItemDto>>()),
      ) {
      this.method = HttpMethod.parse("GET")
      this.url.takeFrom(_ktorfit.baseUrl + "history")
      if (startDate != null) {
        // LocalDateTime.toString sends ISO-8601 text with no time zone.
        parameter("startDate", startDate.toString())
      }
      if (endDate != null) {
        parameter("endDate", endDate.toString())
      }
    }!!
  }

  override suspend fun turnOnElectronicInvoice(contractId: String,
      request: ElectronicInvoiceTurnOnRequest): ElectronicInvoiceTurnOnResponse {
    return _helper.suspendRequest<ElectronicInvoiceTurnOnResponse>(_ktorfit,
      typeData = TypeData.createTypeData(typeInfo = typeInfo<ElectronicInvoiceTurnOnResponse>()),
      ) {
      this.method = HttpMethod.parse("POST")
      this.url.takeFrom(_ktorfit.baseUrl + contractId.toString().encodeURLPath() + "/electronic-invoice/on")
      // The request object is serialized by the content conversion installed in the client.
      setBody(request)
    }!!
  }
}
