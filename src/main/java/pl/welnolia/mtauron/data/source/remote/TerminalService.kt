/*
 * Fetches the list of electricity terminals from a single GET endpoint.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.api.TerminalDto

import retrofit2.http.GET

interface TerminalService {
    @GET("electricity")
    suspend fun getElectricTerminals(): List<TerminalDto>
}
