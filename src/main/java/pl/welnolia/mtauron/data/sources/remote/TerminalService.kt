package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.GET
import pl.welnolia.apimodels.api.TerminalDto

/** Kotlin form of the decompiled TerminalService.java: the Ktorfit service, callable as suspend functions. */
interface TerminalService {
    @GET("electricity")
    suspend fun getElectricTerminals(): List<TerminalDto>
}
