/*
 * Declares the account operations as suspend functions: reading account information, registering
 * with chosen agreements, checking an email, a password or identity numbers, resetting a password,
 * reading password rules, getting a web-view token and logging a login. Callers see only the
 * results, as domain or feature models, so the transport behind each one can change without
 * touching them.
 */
package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.domain.model.AccountInformation
import pl.welnolia.mtauron.domain.model.RegisterLoginModel
import pl.welnolia.mtauron.features.common.inAppWebView.components.WebViewToken
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.intro.registration.models.CheckEmailResponse
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationModel
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidation
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidationParameters
import pl.welnolia.mtauron.features.intro.registration.models.ValidateDataResponse
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.models.PasswordCheck

/** Kotlin form of the decompiled AccountRepository.java, callable as suspend functions. */
interface AccountRepository {
    suspend fun getAccountInformation(): AccountInformation

    /**
     * Returns nothing, so a registration has succeeded only if the call completes without
     * throwing.
     */
    suspend fun registerUser(register: RegistrationModel, agreements: ImmutableList<Agreement>)

    suspend fun checkEmail(email: String): CheckEmailResponse

    suspend fun checkPassword(password: String): PasswordCheck

    /** The customer (payer) number, NIP and PESEL are checked together in one ValidateDataResponse. */
    suspend fun validate(customerOrRecordNumber: String, nipNumber: String?, personalNumber: String): ValidateDataResponse

    /**
     * Unlike checkPassword, this takes the login together with the password and returns a
     * registration-style validation.
     */
    suspend fun validPassword(login: String, password: String): RegistrationPasswordValidation

    suspend fun resetPassword(email: String)

    suspend fun getPasswordParameters(): RegistrationPasswordValidationParameters

    suspend fun getWebViewToken(): WebViewToken

    suspend fun logLoginRequest(model: RegisterLoginModel)
}
