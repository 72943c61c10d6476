/*
 * Declares every remote operation the app's data layer exposes, from registration and login
 * through contracts, invoices, meters, payments, help desk data, agreements and notifications.
 * Each call returns an RxJava Single that emits one result or an error, or a Completable that only
 * signals success or failure, so nothing runs until a caller subscribes. The interface extends
 * RemoteConfigDataSource, so one object answers both sets of calls. DataSourceProvider hands out
 * either the production or the demo subtype, and callers see only this contract.
 */
package pl.welnolia.mtauron.data

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import pl.welnolia.apimodels.api.PasswordLoginValidationResponse
import retrofit2.Response
import pl.welnolia.mtauron.core.RemoteConfigDataSource
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.data.model.CheckEmailRequest
import pl.welnolia.mtauron.data.model.CheckEmailResponse
import pl.welnolia.mtauron.data.model.CountryDto
import pl.welnolia.mtauron.data.model.FileDto
import pl.welnolia.mtauron.data.model.SuccessResponse
import pl.welnolia.mtauron.data.model.account.AccountInformationDto
import pl.welnolia.mtauron.data.model.account.UserTokenDto
import pl.welnolia.mtauron.data.model.agreement.AgreementApprovalDto
import pl.welnolia.mtauron.data.model.agreement.AgreementFileDto
import pl.welnolia.mtauron.data.model.agreement.AgreementStatusDto
import pl.welnolia.mtauron.data.model.agreement.CustomerObjectionDto
import pl.welnolia.mtauron.data.model.appVersion.VersionStatusDto
import pl.welnolia.mtauron.data.model.archive.ReadingResponse
import pl.welnolia.mtauron.data.model.auth.AuthData
import pl.welnolia.mtauron.data.model.contract.BalanceDto
import pl.welnolia.mtauron.data.model.contract.BaseContractDto
import pl.welnolia.mtauron.data.model.contract.ContractDetailsDto
import pl.welnolia.mtauron.data.model.contract.ContractDto
import pl.welnolia.mtauron.data.model.contract.ContractNameChangeDto
import pl.welnolia.mtauron.data.model.contract.ContractPaymentNumberDto
import pl.welnolia.mtauron.data.model.contract.ContractValidationDto
import pl.welnolia.mtauron.data.model.contract.ContractsWithCustomerDataDto
import pl.welnolia.mtauron.data.model.contract.ContractsWithObjectionsDto
import pl.welnolia.mtauron.data.model.contract.CustomerPhoneNumberDto
import pl.welnolia.mtauron.data.model.contract.EmailChangeRequest
import pl.welnolia.mtauron.data.model.contract.FastCallRequest
import pl.welnolia.mtauron.data.model.contract.PhoneContractDto
import pl.welnolia.mtauron.data.model.contract.PhoneNumberChangeRequest
import pl.welnolia.mtauron.data.model.contract.PhoneNumberChangeResponse
import pl.welnolia.mtauron.data.model.electronicInvoice.ElectronicInvoiceRequestDto
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDetailsDto
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDto
import pl.welnolia.mtauron.data.model.helpdesk.HelpdeskPhoneNumberDto
import pl.welnolia.mtauron.data.model.helpdesk.TerminalDto
import pl.welnolia.mtauron.data.model.helpdesk.geocoding.GeocodingResponse
import pl.welnolia.mtauron.data.model.inApp.InAppNotificationDto
import pl.welnolia.mtauron.data.model.inApp.NotificationPlace
import pl.welnolia.mtauron.data.model.invoice.InvoiceArchiveDto
import pl.welnolia.mtauron.data.model.invoice.InvoiceDto
import pl.welnolia.mtauron.data.model.invoice.InvoiceFileDto
import pl.welnolia.mtauron.data.model.issue.IssueCategoryDto
import pl.welnolia.mtauron.data.model.issue.IssueDto
import pl.welnolia.mtauron.data.model.meter.MeterDetailsDto
import pl.welnolia.mtauron.data.model.meter.MeterDto
import pl.welnolia.mtauron.data.model.meter.NotificationEnableDto
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateRequest
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateResponse
import pl.welnolia.mtauron.data.model.notification.UserNotificationDto
import pl.welnolia.mtauron.data.model.orderCall.OrderCallTextModel
import pl.welnolia.mtauron.data.model.passwordReset.PasswordResetResponse
import pl.welnolia.mtauron.data.model.payment.PaymentArchiveDto
import pl.welnolia.mtauron.data.model.payment.PreTransactionRequestModel
import pl.welnolia.mtauron.data.model.payment.PreTransactionResponseModel
import pl.welnolia.mtauron.data.model.register.RegistrationPasswordValidationParametersDto
import pl.welnolia.mtauron.data.model.register.RegistrationPasswordValidationResponse
import pl.welnolia.mtauron.data.model.register.RegistrationRequest
import pl.welnolia.mtauron.data.model.register.RegistrationResponse
import pl.welnolia.mtauron.data.model.register.ValidateDataRequest
import pl.welnolia.mtauron.data.model.register.ValidateDataResponse
import pl.welnolia.mtauron.data.model.selfService.AddressChangeRequest
import pl.welnolia.mtauron.data.model.usage.UsageReadingResponse

interface DataSource: RemoteConfigDataSource {

    fun registerUser(registrationRequest: RegistrationRequest): Single<RegistrationResponse>

    fun getTermsOfServiceFile(): Single<FileDto>

    fun getPasswordParameters(): Single<RegistrationPasswordValidationParametersDto>

    /**
     * Both login and password are nullable, so a check can be requested before either value
     * exists; checkPassword, by contrast, takes only a non-null password and returns a different
     * response type.
     */
    fun validPassword(login: String?, password: String?): Single<RegistrationPasswordValidationResponse>

    fun getAgreementsForRegistration(): Single<List<AgreementDto>>

    fun checkNumbers(data: ValidateDataRequest): Single<ValidateDataResponse>

    /**
     * Unlike refreshToken, the result is wrapped in a Retrofit Response, so the caller can read
     * the HTTP status and headers and must handle a null body on non-success codes.
     */
    fun authenticate(name: String, password: String): Single<Response<AuthData>>

    /**
     * Returns AuthData unwrapped, so no HTTP status reaches the caller.
     */
    fun refreshToken(refreshToken: String): Single<AuthData>

    /**
     * The result is an untyped OkHttp ResponseBody rather than a parsed model, and whoever
     * receives a ResponseBody is responsible for closing it.
     */
    fun revokeRefreshToken(refreshToken: String): Single<ResponseBody>

    fun resetPassword(name: String): Single<PasswordResetResponse>

    fun getAccountInformation(): Single<AccountInformationDto>

    fun getContracts(): Single<List<ContractDto>>

    fun getBalance(ppe: String): Single<BalanceDto>

    /**
     * Takes the record number with an optional area and settlement unit, the same key that the
     * usage, reading, meter, contract detail and electronic invoice queries below also take.
     */
    fun getPaymentsAccount(recordNumber: String, area: String?, settlementUnit: String?): Single<List<ContractPaymentNumberDto>>

    /**
     * The no-range form of getUsageHistory: it passes no start or end date and yields the same
     * UsageReadingResponse type.
     */
    fun getUsageHistoryDefault(recordNumber: String, area: String?, settlementUnit: String?): Single<UsageReadingResponse>

    /**
     * Start and end dates travel as nullable Strings, so the type does not check their format;
     * getReadingHistory takes this exact list and returns ReadingResponse instead.
     */
    fun getUsageHistory(
        recordNumber: String,
        area: String?,
        settlementUnit: String?,
        startDate: String?,
        endDate: String?
    ): Single<UsageReadingResponse>

    /**
     * Same parameters as getUsageHistory.
     */
    fun getReadingHistory(
        recordNumber: String,
        area: String?,
        settlementUnit: String?,
        startDate: String?,
        endDate: String?
    ): Single<ReadingResponse>

    fun getAgreementsForUser(): Single<List<AgreementDto>>

    fun getContractsSimple(): Single<List<BaseContractDto>>

    fun getContractsSimpleWithPhoneNumber(): Single<List<PhoneContractDto>>

    fun updateContractName(contract: ContractNameChangeDto): Single<ContractNameChangeDto>

    /**
     * City and street lookups share CountryDto as their element type; getStreetByCityId takes both
     * the city name and its Int id.
     */
    fun getCityByPostalCode(postalCode: String): Single<List<CountryDto>>

    fun getStreetByCityId(city: String, cityId: Int): Single<List<CountryDto>>

    /**
     * Manage-online issues and offers follow one pattern: a list of IssueCategoryDto, then a
     * single IssueDto fetched by Int id through getSingleManageOnline or getSingleOffer.
     */
    fun getManageOnlineIssues(): Single<List<IssueCategoryDto>>

    fun getOffers(): Single<List<IssueCategoryDto>>

    fun getSingleManageOnline(id: Int): Single<IssueDto>

    fun getSingleOffer(id: Int): Single<IssueDto>

    fun getContractsWithObjection(): Single<ContractsWithObjectionsDto>

    fun getContractsWithCustomerData(): Single<ContractsWithCustomerDataDto>

    fun getHelpdeskPhoneNumbers(): Single<List<HelpdeskPhoneNumberDto>>

    fun getCustomerServicePoints(): Single<List<CustomerServicePointDto>>

    fun getCustomerServicePointDetails(id: Long): Single<CustomerServicePointDetailsDto>

    fun getContractValidations(): Single<ContractValidationDto>

    fun checkForMarketingObjection(): Single<CustomerObjectionDto>

    fun getApplicationVersion(androidVersion: String): Single<VersionStatusDto>

    fun getTerminals(): Single<List<TerminalDto>>

    fun getElectricTerminals(): Single<List<TerminalDto>>

    /**
     * Contract and invoice payments start from the same PreTransactionRequestModel and return the
     * same PreTransactionResponseModel; only the method chosen tells them apart.
     */
    fun startPreTransactionContracts(preTransactionRequestModel: PreTransactionRequestModel): Single<PreTransactionResponseModel>

    fun startPreTransactionInvoices(preTransactionRequestModel: PreTransactionRequestModel): Single<PreTransactionResponseModel>

    fun getAllInvoices(): Single<List<InvoiceDto>>

    /**
     * Filters arrive as a free-form String map, so neither the compiler nor this interface checks
     * which keys are sent; getArchivePayments takes its parameters the same way.
     */
    fun getArchiveInvoices(filters: Map<String, String>): Single<List<InvoiceArchiveDto>>

    fun getArchivePayments(params: Map<String, String>): Single<List<PaymentArchiveDto>>

    fun getMeters(): Single<List<MeterDto>>

    fun getMeterDetails(recordNumber: String, area: String?, settlementUnit: String?): Single<MeterDetailsDto>

    fun checkEmail(checkEmailRequest: CheckEmailRequest): Single<CheckEmailResponse>

    /**
     * As a Completable, this tells the caller only whether the fast call order succeeded, with no
     * response body.
     */
    fun orderFastCall(contractId: String): Completable

    fun getPhoneNumber(): Single<FastCallRequest>

    fun updatePhoneNumber(request: PhoneNumberChangeRequest): Single<PhoneNumberChangeResponse>

    fun changeEmail(request: EmailChangeRequest): Completable

    fun updateContractAddressData(request: AddressChangeRequest): Completable

    fun getNotificationSettings(): Single<List<UserNotificationDto>>

    /**
     * Sends the full list back; the element type matches what getNotificationSettings returns, so
     * a caller can edit and resend the same objects.
     */
    fun sendNotificationSettings(notifications: List<UserNotificationDto>): Completable

    /**
     * isFirebase picks the push service the token comes from: Firebase, or else Huawei's.
     */
    fun registerDevice(token: String, deviceId: String, isFirebase: Boolean): Completable

    /**
     * deviceId is nullable here, unlike in registerDevice, so unregistering can be requested
     * without a known device id.
     */
    fun unRegisterDevice(deviceId: String?): Completable

    fun getNotificationEnabledData(): Single<NotificationEnableDto>

    fun checkPassword(password: String): Single<PasswordLoginValidationResponse>

    fun getPPEList(ppeId: String): Single<List<BaseContractDto>>

    fun sendUsage(request: UsageReadingUpdateRequest): Single<UsageReadingUpdateResponse>

    fun getFontFile(fontName: String): Single<FileDto>

    fun getSettingsAgreements(): Single<AgreementStatusDto>

    /**
     * A null list is allowed; the reply has the same AgreementStatusDto type as
     * getSettingsAgreements, so it can replace the state loaded earlier.
     */
    fun sendUserAgreements(agreementsToSend: List<AgreementApprovalDto>?): Single<AgreementStatusDto>

    fun getAgreementFile(agreementId: Long): Single<AgreementFileDto>

    fun getServicePhoneNumber(): Single<String>

    /**
     * Single<Unit> carries no data: only success or the error matters to the caller.
     */
    fun getTestCode(ppeId: String): Single<Unit>

    fun getOrderCallTextModel(): Single<OrderCallTextModel>

    fun getCoordinatesForTerminal(address: String): Single<GeocodingResponse>

    fun getInAppNotifications(place: NotificationPlace): Single<List<InAppNotificationDto>>

    fun getOrderCallAgreementLink(): Single<String>

    fun getWebViewToken(): Single<UserTokenDto>

    /**
     * downloadInvoiceOld and downloadInvoiceFile yield the same InvoiceFileDto; the latter also
     * takes an electronic invoice URL.
     */
    fun downloadInvoiceOld(
        contractId: String,
        invoiceId: String
    ): Single<InvoiceFileDto>

    fun downloadInvoiceFile(
        contractId: String,
        invoiceId: String,
        eInvoiceUrl: String
    ): Single<InvoiceFileDto>

    /**
     * The same identifiers with no date range, unlike getReadingHistory.
     */
    fun getDefaultReadingHistory(
        recordNumber: String,
        area: String?,
        settlementUnit: String?
    ): Single<ReadingResponse>

    fun getConveyCounterRedirectUrl(): Single<String>

    fun getCustomerPhoneNumber(): Single<CustomerPhoneNumberDto>

    /**
     * Marking an in-app notification returns the updated InAppNotificationDto, while
     * markPushNotificationAsViewed only completes.
     */
    fun markInAppNotificationAsViewed(notificationId: String): Single<InAppNotificationDto>

    fun markPushNotificationAsViewed(notificationId: String): Completable

    fun getRenewalUrl(): Single<String>

    fun getContractDetails(recordNumber: String, area: String?, settlementUnit: String?): Single<ContractDetailsDto>

    /**
     * Lists the agreements for one record, keyed like getContractDetails; turnOnElectronicInvoice
     * then submits an ElectronicInvoiceRequestDto and gets a SuccessResponse.
     */
    fun getElectronicInvoiceAgreements(recordNumber: String,
                                       area: String?,
                                       settlementUnit: String?,): Single<List<AgreementDto>>

    fun turnOnElectronicInvoice(request: ElectronicInvoiceRequestDto,): Single<SuccessResponse>
}
