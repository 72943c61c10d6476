/*
 * Declares the account endpoints as Kotlin suspend functions seen from Java: each method takes a
 * trailing Continuation and returns Object, which by the coroutine convention is either the
 * decoded result or the suspension marker. Ktorfit takes the HTTP verb, the path relative to the
 * base URL and any @Body argument from the annotations. The calls share no state and need no set
 * order.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.Body;
import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.POST;

import pl.welnolia.apimodels.api.AccountInformationDto;
import pl.welnolia.apimodels.api.EmailCheckRequest;
import pl.welnolia.apimodels.api.EmailCheckResponse;
import pl.welnolia.apimodels.api.PasswordLoginValidationRequest;
import pl.welnolia.apimodels.api.PasswordLoginValidationResponse;
import pl.welnolia.apimodels.api.PasswordResetRequest;
import pl.welnolia.apimodels.api.RegisterLoginRequest;
import pl.welnolia.apimodels.api.RegistrationPasswordValidationParametersDto;
import pl.welnolia.apimodels.api.RegistrationPasswordValidationRequest;
import pl.welnolia.apimodels.api.RegistrationPasswordValidationResponse;
import pl.welnolia.apimodels.api.RegistrationRequest;
import pl.welnolia.apimodels.api.RegistrationResponse;
import pl.welnolia.apimodels.api.UserTokenDto;
import pl.welnolia.apimodels.api.ValidateDataRequest;
import pl.welnolia.apimodels.api.ValidateDataResponse;

public interface AccountService {

    @GET("information")
    Object getAccountInformation(Continuation<? super AccountInformationDto> continuation);

    /**
     * validate/password and password/validate are separate paths with different request types, so
     * swapping the two would send a registration check to the login check or the reverse.
     */
    @POST("validate/password")
    Object validPassword(@Body RegistrationPasswordValidationRequest passwordValidationRequest, Continuation<? super RegistrationPasswordValidationResponse> continuation);

    @POST("validate")
    Object validate(@Body ValidateDataRequest body, Continuation<? super ValidateDataResponse> continuation);

    @POST("check/email")
    Object checkEmail(@Body EmailCheckRequest request, Continuation<? super EmailCheckResponse> continuation);

    @POST("registration")
    Object registerUser(@Body RegistrationRequest registartionRequest, Continuation<? super RegistrationResponse> continuation);

    @GET("validate/parameters")
    Object getPasswordParameters(Continuation<? super RegistrationPasswordValidationParametersDto> continuation);

    /**
     * Unit as the result type means success yields no value, so the call either finishes or
     * throws.
     */
    @POST("password-reset")
    Object resetPassword(@Body PasswordResetRequest request, Continuation<? super Unit> continuation);

    @POST("password/validate")
    Object checkPassword(@Body PasswordLoginValidationRequest passwordLoginValidationRequest, Continuation<? super PasswordLoginValidationResponse> continuation);

    @POST("register-login")
    Object logLoginEvent(@Body RegisterLoginRequest request, Continuation<? super Unit> continuation);

    @POST("login-token")
    Object getWebViewToken(Continuation<? super UserTokenDto> continuation);
}
