package pl.welnolia.mtauron.data.repositoryImpl

import collections.ContractList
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
 * Thin layer over AccountService. No call catches errors, so service failures reach the caller
 * unchanged. Responses go through converter, except account information, which uses
 * commonConverter.
 */
class AccountRepositoryImpl(
    private val accountService: AccountService,
    private val converter: AccountConverter,
    private val commonConverter: CommonConverter,
) : AccountRepository {

    override suspend fun getWebViewToken(): WebViewToken =
        accountService.getWebViewToken().let(converter::toDomain)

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

    override suspend fun validate(
        documentNumber: String,
        surname: String,
        name: String
    ): ValidateDataResponse =
        accountService.validate(
            ValidateDataRequest(
                documentNumber = documentNumber,
                surname = surname,
                name = name
            )
        )
            .let { converter.toDomain(it) }

    /**
     * repeatPassword is forwarded as passwordConfirm. Nothing here compares the two, so the match
     * check comes from the service response.
     */
    override suspend fun validPassword(
        password: String,
        repeatPassword: String
    ): RegistrationPasswordValidation =
        accountService.validPassword(
            RegistrationPasswordValidationRequest(
                password = password,
                passwordConfirm = repeatPassword
            )
        )
            .let { converter.toDomain(it) }

    /**
     * Every agreement is sent, selected or not, so unchecked ones go out with an explicit false
     * approval. An empty list sends no approvals.
     */
    override suspend fun registerUser(model: RegistrationModel, agreements: ContractList<Agreement>) {
        // Names differ between layers: payerNumber goes out as customerNumber and pesel as
        // personalIdentificationNumber. The document number is always null here and is only sent
        // through validate().
        val request = RegistrationRequest(
            email = model.email,
            password = model.password,
            customerNumber = model.payerNumber,
            personalIdentificationNumber = model.pesel,
            documentNumber = null,
            agreementApprovalList = agreements.map { item ->
                AgreementApprovalDto(
                    agreementId = item.id,
                    agreementApproval = item.isSelected
                )
            }
        )

        accountService.registerUser(request)
    }

    override suspend fun resetPassword(email: String) {
        accountService.resetPassword(PasswordResetRequest(email))
    }

    override suspend fun checkPassword(password: String): PasswordCheck =
        accountService.checkPassword(PasswordLoginValidationRequest(password)).let(converter::toDomain)

    override suspend fun logLoginRequest(model: RegisterLoginModel) {
        // Here the domain model is converted into the request body, the opposite direction from
        // the other calls.
        accountService.logLoginEvent(converter.toDomain(model))
    }
}
