package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.EmailCheckResponse
import pl.welnolia.apimodels.api.LoginType
import pl.welnolia.apimodels.api.PasswordLoginValidationResponse
import pl.welnolia.apimodels.api.RegisterLoginRequest
import pl.welnolia.apimodels.api.RegistrationPasswordValidationParametersDto
import pl.welnolia.apimodels.api.RegistrationPasswordValidationResponse
import pl.welnolia.apimodels.api.UserTokenDto
import pl.welnolia.mtauron.domain.model.LogLoginType
import pl.welnolia.mtauron.domain.model.RegisterLoginModel
import pl.welnolia.mtauron.features.common.inAppWebView.components.WebViewToken
import pl.welnolia.mtauron.features.intro.registration.models.CheckEmailResponse
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidation
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidationParameters
import pl.welnolia.mtauron.features.intro.registration.models.ValidateDataResponse
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.models.PasswordCheck

class AccountConverter {
    /**
     * All five fields must be non-null or the call throws. lengthMin and regexMinGroup are
     * narrowed with toInt() after the check.
     */
    fun toDomain(dto: RegistrationPasswordValidationParametersDto) = RegistrationPasswordValidationParameters(
        information = requireNotNull(dto.information),
        lengthMin = requireNotNull(dto.lengthMin).toInt(),
        regex = requireNotNull(dto.regex),
        regexMessage = requireNotNull(dto.regexMessage),
        regexMinGroup = requireNotNull(dto.regexMinGroup).toInt(),
    )

    /**
     * isValid and message are copied as they stand, with no null check, unlike the parameter
     * mapping above.
     */
    fun toDomain(dto: pl.welnolia.apimodels.api.ValidateDataResponse) = ValidateDataResponse(
        isValid = dto.isValid,
        message = dto.message,
    )

    /**
     * A null isTaken throws instead of being read as either taken or free.
     */
    fun toDomain(dto: EmailCheckResponse) = CheckEmailResponse(
        isTaken = requireNotNull(dto.isTaken),
    )

    /**
     * A missing token throws, so a WebViewToken is never built without one.
     */
    fun toDomain(dto: UserTokenDto) = WebViewToken(
        token = requireNotNull(dto.token),
    )

    fun toDomain(dto: RegistrationPasswordValidationResponse) = RegistrationPasswordValidation(
        isValid = dto.isValid,
        message = dto.message,
    )

    /**
     * Both flags are passed through unchecked.
     */
    fun toDomain(dto: PasswordLoginValidationResponse) = PasswordCheck(
        isValid = dto.isValid,
        isBlocked = dto.isBlocked,
    )

    /**
     * Only the login type is carried into the request, translated by the enum overload below.
     */
    fun toDto(domain: RegisterLoginModel) = RegisterLoginRequest(
        loginType = toDto(domain.loginType),
    )

    /**
     * The when has no else branch, so it must cover every LogLoginType constant. A new constant
     * stops this from compiling until it is mapped here.
     */
    fun toDto(domain: LogLoginType) = when (domain) {
        LogLoginType.PIN_SUCCESS     -> LoginType.PIN_SUCCESS
        LogLoginType.PIN_FAILURE     -> LoginType.PIN_FAILURE
        LogLoginType.BIOMETRIC_SUCCESS -> LoginType.BIOMETRIC_SUCCESS
        LogLoginType.BIOMETRIC_FAILURE -> LoginType.BIOMETRIC_FAILURE
        LogLoginType.SESSION_EXPIRED -> LoginType.SESSION_EXPIRED
    }
}
