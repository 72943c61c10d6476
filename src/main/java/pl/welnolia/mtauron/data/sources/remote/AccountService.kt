/*
 * Declares the account HTTP endpoints for Ktorfit, which builds the client from these annotations.
 * Each path is relative and resolves against the base URL the Ktorfit instance is given, and each
 * @Body object is serialized as the request body. Methods return the apimodels DTOs as the server
 * sends them, leaving any mapping to domain models to callers.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.POST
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

/** Kotlin form of the decompiled AccountService.java: the Ktorfit service, callable as suspend functions. */
interface AccountService {
    @GET("information")
    suspend fun getAccountInformation(): AccountInformationDto

    /** A registration password at "validate/password"; checkPassword uses "password/validate" for a login password. */
    @POST("validate/password")
    suspend fun validPassword(@Body request: RegistrationPasswordValidationRequest): RegistrationPasswordValidationResponse

    @POST("validate")
    suspend fun validate(@Body request: ValidateDataRequest): ValidateDataResponse

    /**
     * The email is wrapped in an EmailCheckRequest body, not sent as a query parameter.
     */
    @POST("check/email")
    suspend fun checkEmail(@Body request: EmailCheckRequest): EmailCheckResponse

    /**
     * Returns a RegistrationResponse body, unlike resetPassword and logLoginEvent, whose responses
     * are read as Unit.
     */
    @POST("registration")
    suspend fun registerUser(@Body request: RegistrationRequest): RegistrationResponse

    /**
     * The rules come from GET validate/parameters, separate from the POST validate endpoints
     * beside it.
     */
    @GET("validate/parameters")
    suspend fun getPasswordParameters(): RegistrationPasswordValidationParametersDto

    @POST("password-reset")
    suspend fun resetPassword(@Body request: PasswordResetRequest): Unit

    @POST("password/validate")
    suspend fun checkPassword(@Body request: PasswordLoginValidationRequest): PasswordLoginValidationResponse

    /**
     * Named logLoginEvent here, though the repository side calls it logLoginRequest.
     */
    @POST("register-login")
    suspend fun logLoginEvent(@Body request: RegisterLoginRequest): Unit

    /** This POST sends no body; the token comes back only in the response. */
    @POST("login-token")
    suspend fun getWebViewToken(): UserTokenDto
}
