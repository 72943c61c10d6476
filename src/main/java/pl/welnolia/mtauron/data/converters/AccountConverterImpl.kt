/*
 * Maps account, registration, login and web-view token API models into app models, and turns login
 * log entries into API requests. Each method is a stateless field-by-field mapping, and the
 * overloads named fromDto and toDto are picked by parameter type. Fields read with !! throw
 * NullPointerException when the API leaves them null.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.AccountInformationDto
import pl.welnolia.apimodels.api.EmailCheckResponse
import pl.welnolia.apimodels.api.LoginType
import pl.welnolia.apimodels.api.PasswordLoginValidationResponse
import pl.welnolia.apimodels.api.RegisterLoginRequest
import pl.welnolia.apimodels.api.RegistrationPasswordValidationParametersDto
import pl.welnolia.apimodels.api.RegistrationPasswordValidationResponse
import pl.welnolia.apimodels.api.UserTokenDto
import pl.welnolia.mtauron.data.model.LogLoginType
import pl.welnolia.mtauron.data.model.RegisterLoginModel
import pl.welnolia.mtauron.domain.model.AccountInformation
import pl.welnolia.mtauron.features.common.inAppWebView.components.WebViewToken
import pl.welnolia.mtauron.features.intro.registration.models.CheckEmailResponse
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidation
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidationParameters
import pl.welnolia.mtauron.features.intro.registration.models.ValidateDataResponse
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.models.PasswordCheck

class AccountConverterImpl : AccountConverter {

    /**
     * All five validation fields are required, and a null in any of them throws before the model
     * is built.
     */
    override fun fromDto(dto: RegistrationPasswordValidationParametersDto): RegistrationPasswordValidationParameters {
        return RegistrationPasswordValidationParameters(
            information = dto.information!!,
            lengthMin = dto.lengthMin!!,
            regex = dto.regex!!,
            regexMessage = dto.regexMessage!!,
            regexMinGroup = dto.regexMinGroup!!
        )
    }

    /**
     * Renames fields: canRenew becomes canRenewPeriod and hasTechnicianService becomes
     * canFillTechnicianService, and each must be non-null.
     */
    override fun toDomain(dto: AccountInformationDto): AccountInformation {
        return AccountInformation(
            canRenewPeriod = dto.canRenew!!,
            canFillTechnicianService = dto.hasTechnicianService!!,
            displayEnergyAssistant = dto.displayEnergyAssistant!!
        )
    }

    /**
     * Delegates to the LogLoginType overload below, so the request carries only the converted
     * login type.
     */
    override fun toDto(domain: RegisterLoginModel): RegisterLoginRequest {
        return RegisterLoginRequest(loginType = toDto(domain.loginType))
    }

    /**
     * Maps each constant to the API constant of the same name. The when is used as a value, so it
     * must cover every LogLoginType case, and a new case needs a branch here.
     */
    override fun toDto(domain: LogLoginType): LoginType = when (domain) {
        LogLoginType.PIN_SUCCESS -> LoginType.PIN_SUCCESS
        LogLoginType.PIN_FAILURE -> LoginType.PIN_FAILURE
        LogLoginType.BIOMETRIC_SUCCESS -> LoginType.BIOMETRIC_SUCCESS
        LogLoginType.BIOMETRIC_FAILURE -> LoginType.BIOMETRIC_FAILURE
        LogLoginType.SESSION_EXPIRED -> LoginType.SESSION_EXPIRED
    }

    /**
     * The parameter is fully qualified because the imported ValidateDataResponse is the app model
     * with the same simple name. isValid and message are copied without null checks.
     */
    override fun fromDto(dto: pl.welnolia.apimodels.api.ValidateDataResponse) = ValidateDataResponse(
        isValid = dto.isValid,
        message = dto.message
    )

    override fun fromDto(dto: EmailCheckResponse) = CheckEmailResponse(isTaken = dto.isTaken!!)

    override fun fromDto(dto: UserTokenDto): WebViewToken = WebViewToken(token = dto.token!!)

    override fun fromDto(dto: RegistrationPasswordValidationResponse) = RegistrationPasswordValidation(
        isValid = dto.isValid,
        message = dto.message
    )

    override fun fromDto(dto: PasswordLoginValidationResponse): PasswordCheck = PasswordCheck(
        isValid = dto.isValid,
        isBlocked = dto.isBlocked
    )
}
