/*
 * Declares the account endpoints as a Retrofit interface: each suspend method becomes one HTTP
 * call relative to the configured base URL. @Body objects are serialized by the converter
 * installed on that Retrofit instance, and response bodies are deserialized into the return type.
 * Every method here returns a DTO or Unit rather than Response, so a non-2xx status surfaces as an
 * exception instead of a status code. The interface holds no state, and each call is independent.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.api.AccountInformationDto
import pl.welnolia.apimodels.api.EmailCheckRequest
import pl.welnolia.apimodels.api.EmailCheckResponse
import pl.welnolia.apimodels.api.PasswordLoginValidationRequest
import pl.welnolia.apimodels.api.PasswordLoginValidationResponse
import pl.welnolia.apimodels.api.PasswordResetRequest
import pl.welnolia.apimodels.api.RegisterLoginRequest
import pl.welnolia.apimodels.api.RegistrationPasswordValidationParametersDto
import pl.welnolia.apimodels.api.RegistrationPasswordValidationRequest
import pl.welnolia.apimodels.api.RegistrationPasswordValidationResponse
import pl.welnolia.apimodels.api.RegistrationRequest
import pl.welnolia.apimodels.api.RegistrationResponse
import pl.welnolia.apimodels.api.UserTokenDto
import pl.welnolia.apimodels.api.ValidateDataRequest
import pl.welnolia.apimodels.api.ValidateDataResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountService {

    @POST("check/email")
    suspend fun checkEmail(@Body email: EmailCheckRequest): EmailCheckResponse

    /**
     * Login-side password check at password/validate. This is a different endpoint from
     * validPassword, which posts a registration request to validate/password.
     */
    @POST("password/validate")
    suspend fun checkPassword(@Body password: PasswordLoginValidationRequest): PasswordLoginValidationResponse

    @GET("information")
    suspend fun getAccountInformation(): AccountInformationDto

    @POST("login-token")
    suspend fun getWebViewToken(): UserTokenDto

    /**
     * Returns Unit, so any response body is dropped and the caller sees only success or an
     * exception.
     */
    @POST("password-reset")
    suspend fun resetPassword(@Body email: PasswordResetRequest)

    @POST("register-login")
    suspend fun logLoginEvent(@Body registerLoginRequest: RegisterLoginRequest)

    @GET("validate/parameters")
    suspend fun getPasswordParameters(): RegistrationPasswordValidationParametersDto

    @POST("validate")
    suspend fun validate(@Body validateDataRequest: ValidateDataRequest): ValidateDataResponse

    @POST("registration")
    suspend fun registerUser(@Body registrationRequest: RegistrationRequest): RegistrationResponse

    @POST("validate/password")
    suspend fun validPassword(@Body registrationPasswordValidationRequest: RegistrationPasswordValidationRequest): RegistrationPasswordValidationResponse
}
