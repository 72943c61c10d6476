/*
 * Fetches the electricity terminal list as one suspend GET that returns a list of TerminalDto.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.GET;

import java.util.List;

import pl.welnolia.apimodels.api.TerminalDto;

public interface TerminalService {

    @GET("electricity")
    Object getElectricTerminals(Continuation<? super List<TerminalDto>> continuation);
}
