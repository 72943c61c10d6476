/*
 * Implements PaymentService by turning each suspend call into an HTTP request run through
 * Ktorfit's converter helper. Each public method gives the helper the expected response type and a
 * builder block. That block calls a configure function, which calls a request function that sets
 * the verb and body, which in turn calls a URL function that points the builder at the base URL
 * plus a fixed path. The Ktorfit held by the instance supplies both the base URL and the client.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.content.NullBody
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import kotlinx.datetime.LocalDateTime
import pl.welnolia.apimodels.api.PaymentHistoryItemDetailsDto
import pl.welnolia.apimodels.api.StartInvoicePaymentRequest
import pl.welnolia.apimodels.api.StartPaymentResponse

internal class _PaymentServiceImpl(private val _ktorfit: Ktorfit) : PaymentService {
  /**
   * Built once per service instance from the same Ktorfit and shared by all three calls to run the
   * request and convert the response.
   */
  private val _helper: KtorfitConverterHelper = KtorfitConverterHelper(
    _ktorfit
  )

  /**
   * Holds the request-building steps as static functions, so each one takes the owning instance as
   * a parameter to read that instance's Ktorfit base URL.
   */
  private companion object {
    private fun configureInvoiceRequest(request: StartInvoicePaymentRequest?,
        _impl: _PaymentServiceImpl, requestBuilder: HttpRequestBuilder) {
        invoiceRequestLambda(request, _impl, requestBuilder)
    }

    private fun configureArchiveRequest(_impl: _PaymentServiceImpl, startDate: LocalDateTime?,
        endDate: LocalDateTime?, requestBuilder: HttpRequestBuilder) {
        archiveRequestLambda(_impl, startDate, endDate, requestBuilder)
    }

    private fun configureContractRequest(request: StartInvoicePaymentRequest?,
        _impl: _PaymentServiceImpl, requestBuilder: HttpRequestBuilder) {
        contractRequestLambda(request, _impl, requestBuilder)
    }

    private fun invoiceRequestLambda(request: StartInvoicePaymentRequest?,
        _impl: _PaymentServiceImpl, requestBuilder: HttpRequestBuilder) {
        // The body set below is serialised using the StartInvoicePaymentRequest type info.
        requestBuilder.method = HttpMethod.parse("POST")
        val startUrl = requestBuilder.url
        // Changes the builder's own URLBuilder in place, so the URL set there is the one the
        // request uses.
        invoiceUrlLambda(_impl, startUrl, startUrl)
        // A null request is still sent, as NullBody, and the declared type info stays
        // StartInvoicePaymentRequest in both branches.
        request.let{
            if (request != null) {
                requestBuilder.setBody(request, typeInfo<StartInvoicePaymentRequest>())
            }
            else {
                requestBuilder.setBody(NullBody, typeInfo<StartInvoicePaymentRequest>())
            }
        }
    }

    private fun invoiceUrlLambda(_impl: _PaymentServiceImpl, url: URLBuilder,
        it: URLBuilder) {
        // Plain string concatenation: the path is appended to the base URL string as it stands,
        // with no slash added, so the base URL must already end where the path can follow.
        it.takeFrom(_impl._ktorfit.baseUrl + "start-payment/invoice")
    }

    private fun archiveRequestLambda(_impl: _PaymentServiceImpl, startDate: LocalDateTime?,
        endDate: LocalDateTime?, requestBuilder: HttpRequestBuilder) {
        // GET with no body, so the date range travels only as query parameters.
        requestBuilder.method = HttpMethod.parse("GET")
        val startUrl = requestBuilder.url
        archiveUrlLambda(_impl, startDate, endDate, requestBuilder, startUrl, startUrl)
    }

    private fun archiveUrlLambda(_impl: _PaymentServiceImpl, startDate: LocalDateTime?,
        endDate: LocalDateTime?, requestBuilder: HttpRequestBuilder, url: URLBuilder,
        it: URLBuilder) {
        it.takeFrom(_impl._ktorfit.baseUrl + "history")
        // Each bound is optional and is added only when non-null, so passing both as null sends a
        // bare history request with no query string. Values are written with
        // LocalDateTime.toString(), which gives the ISO-8601 form.
        startDate?.let { value ->
            requestBuilder.parameter(key = "startDate", value = value.toString())
        }
        endDate?.let { value ->
            requestBuilder.parameter(key = "endDate", value = value.toString())
        }
    }

    private fun contractRequestLambda(request: StartInvoicePaymentRequest?,
        _impl: _PaymentServiceImpl, requestBuilder: HttpRequestBuilder) {
        // Same steps as the invoice request, with the same StartInvoicePaymentRequest body
        // handling; only the path set by contractUrlLambda differs.
        requestBuilder.method = HttpMethod.parse("POST")
        val startUrl = requestBuilder.url
        contractUrlLambda(_impl, startUrl, startUrl)
        request.let{
            if (request != null) {
                requestBuilder.setBody(request, typeInfo<StartInvoicePaymentRequest>())
            }
            else {
                requestBuilder.setBody(NullBody, typeInfo<StartInvoicePaymentRequest>())
            }
        }
    }

    private fun contractUrlLambda(_impl: _PaymentServiceImpl, url: URLBuilder,
        it: URLBuilder) {
        it.takeFrom(_impl._ktorfit.baseUrl + "start-payment/contract")
    }
  }

  /**
   * The helper's result is forced with !!, so a null converted response throws
   * NullPointerException instead of reaching the caller.
   */
  public override suspend fun startPreTransactionInvoice(request: StartInvoicePaymentRequest?):
      StartPaymentResponse = _helper.suspendRequest(_ktorfit,
      TypeData.createTypeData(typeInfo = typeInfo<StartPaymentResponse>()), {
      configureInvoiceRequest(request, this@_PaymentServiceImpl, this)
  })!!

  /**
   * The date bounds are passed unchanged to configureArchiveRequest, and the decoded list is
   * returned as the helper gives it.
   */
  public override suspend fun getPaymentArchive(startDate: LocalDateTime?, endDate: LocalDateTime?):
      List<PaymentHistoryItemDetailsDto> = _helper.suspendRequest(_ktorfit,
      TypeData.createTypeData(typeInfo = typeInfo<List<PaymentHistoryItemDetailsDto>>()), {
      configureArchiveRequest(this@_PaymentServiceImpl, startDate, endDate, this)
  })!!

  /**
   * Uses the same request and response types as the invoice call; only the endpoint path differs.
   */
  public override suspend fun startPreTransactionContract(request: StartInvoicePaymentRequest?):
      StartPaymentResponse = _helper.suspendRequest(_ktorfit,
      TypeData.createTypeData(typeInfo = typeInfo<StartPaymentResponse>()), {
      configureContractRequest(request, this@_PaymentServiceImpl, this)
  })!!
}
