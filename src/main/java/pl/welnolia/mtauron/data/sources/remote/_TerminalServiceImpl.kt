/*
 * Implements TerminalService with a single call that fetches the list of electricity terminals.
 * getElectricTerminals gives the helper the List<TerminalDto> type and a builder block. That block
 * sets GET and points the URL at the Ktorfit base URL plus "electricity".
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import pl.welnolia.apimodels.api.TerminalDto

internal class _TerminalServiceImpl(private val _ktorfit: Ktorfit) : TerminalService {
  private val _helper: KtorfitConverterHelper = KtorfitConverterHelper(
    _ktorfit
  )

  private companion object {
    private fun configureElectricTerminalsRequest(_impl: _TerminalServiceImpl, requestBuilder:
        HttpRequestBuilder) {
        electricTerminalsRequestLambda(_impl, requestBuilder)
    }

    private fun electricTerminalsRequestLambda(_impl: _TerminalServiceImpl, requestBuilder:
        HttpRequestBuilder) {
        requestBuilder.method = HttpMethod.parse("GET")
        val startUrl = requestBuilder.url
        electricTerminalsUrlLambda(_impl, startUrl, startUrl)
    }

    private fun electricTerminalsUrlLambda(_impl: _TerminalServiceImpl, url: URLBuilder,
        it: URLBuilder) {
        // String concatenation with no separator, so the base URL string must already end where
        // the path begins.
        it.takeFrom(_impl._ktorfit.baseUrl + "electricity")
    }
  }

  /**
   * The request carries no parameters or body. The !! turns a null result from the helper into a
   * NullPointerException.
   */
  public override suspend fun getElectricTerminals(): List<TerminalDto> = _helper.suspendRequest(_ktorfit,
      TypeData.createTypeData(typeInfo = typeInfo<List<TerminalDto>>()), {
      configureElectricTerminalsRequest(this@_TerminalServiceImpl, this)
  })!!
}
