/*
 * Implements the account service by turning each call into an HTTP request to a path joined onto
 * the Ktorfit base URL, then converting the response into the method's declared return type. Every
 * method takes the same three steps: a builder lambda sets the HTTP method, the full URL and, when
 * the method takes a request argument, the body; a TypeData names the expected result type; and
 * the shared converter helper runs the request and returns the converted value. The class keeps no
 * state of its own beyond the Ktorfit instance and the helper built from it, so it imposes no call
 * order.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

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

/**
 * Each request reads its base URL from this Ktorfit instance, and the helper is built from it.
 */
class _AccountServiceImpl(
    private val _ktorfit: Ktorfit,
) : AccountService {
    /**
     * Built once and reused by every method, so each call is sent and converted through the same
     * Ktorfit setup.
     */
    private val _helper: KtorfitConverterHelper = KtorfitConverterHelper(_ktorfit)

    override suspend fun checkEmail(request: EmailCheckRequest): EmailCheckResponse {
        // The lambda only describes the request; its settings take effect when the helper applies
        // it to a request builder.
        val requestBuilder: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.parse("POST")
            url {
                // The path is joined by plain string concatenation, so the base URL must end with
                // a slash: a base ending in api/ gives api/check/email, while one ending in api
                // gives apicheck/email.
                takeFrom(_ktorfit.baseUrl + "check/email")
            }
            setBody(request)
        }
        // Tells the helper which type to convert the response into; it must match the method's
        // return type, or the conversion and the return disagree.
        val typeData = TypeData.createTypeData(typeInfo = typeInfo<EmailCheckResponse>())
        // The !! turns a null result from the helper into a NullPointerException rather than
        // breaking the non-null return type.
        return _helper.suspendRequest(_ktorfit, typeData, requestBuilder)!!
    }

    override suspend fun checkPassword(request: PasswordLoginValidationRequest): PasswordLoginValidationResponse {
        val requestBuilder: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.parse("POST")
            url {
                takeFrom(_ktorfit.baseUrl + "password/validate")
            }
            setBody(request)
        }
        val typeData = TypeData.createTypeData(typeInfo = typeInfo<PasswordLoginValidationResponse>())
        return _helper.suspendRequest(_ktorfit, typeData, requestBuilder)!!
    }

    override suspend fun getAccountInformation(): AccountInformationDto {
        // A GET with no body; nothing identifying the account is added here, so any identification
        // comes from the client's own setup.
        val requestBuilder: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.parse("GET")
            url {
                takeFrom(_ktorfit.baseUrl + "information")
            }
        }
        val typeData = TypeData.createTypeData(typeInfo = typeInfo<AccountInformationDto>())
        return _helper.suspendRequest(_ktorfit, typeData, requestBuilder)!!
    }

    override suspend fun getPasswordParameters(): RegistrationPasswordValidationParametersDto {
        val requestBuilder: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.parse("GET")
            url {
                // A GET on validate/parameters, a different endpoint from the POSTs to validate
                // and validate/password further down.
                takeFrom(_ktorfit.baseUrl + "validate/parameters")
            }
        }
        val typeData = TypeData.createTypeData(typeInfo = typeInfo<RegistrationPasswordValidationParametersDto>())
        return _helper.suspendRequest(_ktorfit, typeData, requestBuilder)!!
    }

    override suspend fun getWebViewToken(): UserTokenDto {
        // A POST that sends no body, unlike the other POSTs in this class.
        val requestBuilder: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.parse("POST")
            url {
                takeFrom(_ktorfit.baseUrl + "login-token")
            }
        }
        val typeData = TypeData.createTypeData(typeInfo = typeInfo<UserTokenDto>())
        return _helper.suspendRequest(_ktorfit, typeData, requestBuilder)!!
    }

    override suspend fun logLoginEvent(request: RegisterLoginRequest): Unit {
        val requestBuilder: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.parse("POST")
            url {
                takeFrom(_ktorfit.baseUrl + "register-login")
            }
            setBody(request)
        }
        // With Unit as the target, no response data is returned to the caller; success shows only
        // as the call finishing without an exception.
        val typeData = TypeData.createTypeData(typeInfo = typeInfo<Unit>())
        // The !! applies here too, so a null from the helper throws even though the method returns
        // Unit.
        return _helper.suspendRequest(_ktorfit, typeData, requestBuilder)!!
    }

    override suspend fun registerUser(request: RegistrationRequest): RegistrationResponse {
        val requestBuilder: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.parse("POST")
            url {
                takeFrom(_ktorfit.baseUrl + "registration")
            }
            setBody(request)
        }
        val typeData = TypeData.createTypeData(typeInfo = typeInfo<RegistrationResponse>())
        return _helper.suspendRequest(_ktorfit, typeData, requestBuilder)!!
    }

    override suspend fun resetPassword(request: PasswordResetRequest): Unit {
        val requestBuilder: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.parse("POST")
            url {
                takeFrom(_ktorfit.baseUrl + "password-reset")
            }
            setBody(request)
        }
        val typeData = TypeData.createTypeData(typeInfo = typeInfo<Unit>())
        return _helper.suspendRequest(_ktorfit, typeData, requestBuilder)!!
    }

    /**
     * Sends the candidate registration password to validate/password and returns the server's
     * decoded verdict.
     */
    override suspend fun validPassword(request: RegistrationPasswordValidationRequest): RegistrationPasswordValidationResponse {
        val requestBuilder: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.parse("POST")
            url {
                takeFrom(_ktorfit.baseUrl + "validate/password")
            }
            setBody(request)
        }
        val typeData = TypeData.createTypeData(typeInfo = typeInfo<RegistrationPasswordValidationResponse>())
        return _helper.suspendRequest(_ktorfit, typeData, requestBuilder)!!
    }

    override suspend fun validate(request: ValidateDataRequest): ValidateDataResponse {
        val requestBuilder: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.parse("POST")
            url {
                // The bare validate path receives the general data check, separate from the
                // password and parameter endpoints.
                takeFrom(_ktorfit.baseUrl + "validate")
            }
            setBody(request)
        }
        val typeData = TypeData.createTypeData(typeInfo = typeInfo<ValidateDataResponse>())
        return _helper.suspendRequest(_ktorfit, typeData, requestBuilder)!!
    }
}
