/*
 * Adapts the remote account service to the app's account repository interface. Each suspend method
 * wraps its arguments in a request object, awaits the service call, and maps the reply to a domain
 * or feature model. Account information goes through commonConverter, while every other reply goes
 * through the account converter. No state is kept between calls, so the methods can be called in
 * any order. Exceptions thrown by the service or a converter are not caught here and reach the
 * caller.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.apimodels.api.AgreementApprovalDto
import pl.welnolia.apimodels.api.EmailCheckRequest
import pl.welnolia.apimodels.api.PasswordLoginValidationRequest
import pl.welnolia.apimodels.api.PasswordResetRequest
import pl.welnolia.apimodels.api.RegistrationPasswordValidationRequest
import pl.welnolia.apimodels.api.RegistrationRequest
import pl.welnolia.apimodels.api.ValidateDataRequest
import pl.welnolia.mtauron.data.converters.AccountConverter
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.sources.remote.AccountService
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

/**
 * Both converters are injected alongside the service; the class owns no cache or other mutable
 * state.
 */
class AccountRepositoryImpl(
    private val accountService: AccountService,
    private val converter: AccountConverter,
    private val commonConverter: CommonConverter,
) : AccountRepository {

    override suspend fun getWebViewToken(): WebViewToken =
        accountService.getWebViewToken().let(converter::toDomain)

    /**
     * Only this reply uses commonConverter rather than the account converter, so a change to its
     * mapping belongs there.
     */
    override suspend fun getAccountInformation(): AccountInformation =
        accountService.getAccountInformation().let(commonConverter::toDomain)

    override suspend fun checkEmail(email: String): CheckEmailResponse =
        accountService
            .checkEmail(EmailCheckRequest(email))
            .let { converter.toDomain(it) }

    override suspend fun getPasswordParameters(): RegistrationPasswordValidationParameters =
        accountService
            .getPasswordParameters()
            .let { converter.toDomain(it) }

    /**
     * nipNumber is the only nullable input and is passed to the request unchanged; the other two
     * must be present.
     */
    override suspend fun validate(
        customerOrRecordNumber: String,
        nipNumber: String?,
        personalNumber: String
    ): ValidateDataResponse =
        accountService.validate(
            ValidateDataRequest(
                customerOrRecordNumber = customerOrRecordNumber,
                nipNumber = nipNumber,
                personalNumber = personalNumber
            )
        )
            .let { converter.toDomain(it) }

    /**
     * The login is sent with the password, so the service can check the one against the other;
     * the result comes from the service response.
     */
    override suspend fun validPassword(
        login: String,
        password: String
    ): RegistrationPasswordValidation =
        accountService.validPassword(
            RegistrationPasswordValidationRequest(
                login = login,
                password = password
            )
        )
            .let { converter.toDomain(it) }

    /**
     * Each agreement becomes one approval entry holding its id and its selection flag, so
     * unselected agreements are still sent with isApproved false; an empty list sends an empty
     * agreements list.
     */
    override suspend fun registerUser(model: RegistrationModel, agreements: ImmutableList<Agreement>) {
        // Names differ between layers: payerNumber goes out as clientOrRecordNumber and pesel as
        // personalNumber. The NIP number is always null here.
        val request = RegistrationRequest(
            email = model.email,
            password = model.password,
            clientOrRecordNumber = model.payerNumber,
            personalNumber = model.pesel,
            nipNumber = null,
            agreements = agreements.map { item ->
                AgreementApprovalDto(
                    agreementId = item.id,
                    isApproved = item.isSelected
                )
            }
        )

        // Whatever the service call returns is discarded; the function completes when the call
        // returns, and a failure reaches the caller as an exception.
        accountService.registerUser(request)
    }

    override suspend fun resetPassword(email: String) {
        // As in registerUser, nothing is returned, so callers learn of failure only through a
        // thrown exception.
        accountService.resetPassword(PasswordResetRequest(email))
    }

    /**
     * Unlike validPassword, only the password is sent, with no login.
     */
    override suspend fun checkPassword(password: String): PasswordCheck =
        accountService.checkPassword(PasswordLoginValidationRequest(password)).let(converter::toDomain)

    override suspend fun logLoginRequest(model: RegisterLoginModel) {
        // This is the only outbound conversion in the class: the model is turned into a DTO by
        // converter.toDto before the service is called.
        accountService.logLoginEvent(converter.toDto(model))
    }
}
