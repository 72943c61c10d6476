/*
 * Asks for a callback and fetches a helpdesk response through two suspend calls with no shared
 * state.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.Body;
import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.POST;

import pl.welnolia.apimodels.api.CustomerPhoneNumberDto;
import pl.welnolia.apimodels.api.HelpdeskRequestCallResponseDto;

public interface HelpdeskService {

    /**
     * The phone number DTO is sent as the body, and Unit means success has no value.
     */
    @POST("call/request")
    Object orderFastCall(@Body CustomerPhoneNumberDto customerPhoneNumberDto, Continuation<? super Unit> continuation);

    /**
     * GET with no arguments that returns a HelpdeskRequestCallResponseDto.
     */
    @GET("call/requestWithoutAuthorization")
    Object getOCCToken(Continuation<? super HelpdeskRequestCallResponseDto> continuation);
}
