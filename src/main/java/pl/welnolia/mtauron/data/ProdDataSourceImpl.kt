/*
 * Implements the app's data source by passing each call to one of four injected API services, a
 * geocoding service or the remote config source, with little logic of its own. Many methods hand
 * their arguments to apiService and return its Single or Completable as is, so errors, retries and
 * threading are set by whoever subscribes. Remote config values are read synchronously, and
 * several are also wrapped in Single.just for reactive callers. The class builds CMS URLs itself,
 * adding a "/data" prefix chosen by isProdBuildConfig, and it parses helpdesk numbers from a JSON
 * string held in remote config.
 */
package pl.welnolia.mtauron.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

import pl.welnolia.apimodels.api.PasswordLoginValidationRequest
import pl.welnolia.apimodels.api.PasswordLoginValidationResponse

import pl.welnolia.mtauron.core.RemoteConfigDataSource
import pl.welnolia.mtauron.data.api.MWelnoliaApiService
import pl.welnolia.mtauron.data.api.MWelnoliaAuthApiService
import pl.welnolia.mtauron.data.api.MWelnoliaCMSService
import pl.welnolia.mtauron.data.api.MWelnoliaWebService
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
import pl.welnolia.mtauron.data.model.notification.NotificationRegisterDto
import pl.welnolia.mtauron.data.model.notification.NotificationService
import pl.welnolia.mtauron.data.model.notification.PlatformType
import pl.welnolia.mtauron.data.model.notification.UserNotificationDto
import pl.welnolia.mtauron.data.model.orderCall.OrderCallTextModel
import pl.welnolia.mtauron.data.model.passwordReset.PasswordResetRequest
import pl.welnolia.mtauron.data.model.passwordReset.PasswordResetResponse
import pl.welnolia.mtauron.data.model.payment.PaymentArchiveDto
import pl.welnolia.mtauron.data.model.payment.PreTransactionRequestModel
import pl.welnolia.mtauron.data.model.payment.PreTransactionResponseModel
import pl.welnolia.mtauron.data.model.register.RegistrationPasswordValidationParametersDto
import pl.welnolia.mtauron.data.model.register.RegistrationPasswordValidationRequest
import pl.welnolia.mtauron.data.model.register.RegistrationPasswordValidationResponse
import pl.welnolia.mtauron.data.model.register.RegistrationRequest
import pl.welnolia.mtauron.data.model.register.RegistrationResponse
import pl.welnolia.mtauron.data.model.register.ValidateDataRequest
import pl.welnolia.mtauron.data.model.register.ValidateDataResponse
import pl.welnolia.mtauron.data.model.selfService.AddressChangeRequest
import pl.welnolia.mtauron.data.model.usage.UsageReadingResponse

import retrofit2.Response

/**
 * Every dependency comes in through the constructor as a private val and is only read, so the
 * class keeps no mutable state of its own. The service each method uses decides which backend gets
 * the call: apiService, authApiService for tokens, webService for service points, cmsService for
 * CMS content and geocodingService for terminal coordinates.
 */
class ProdDataSourceImpl(
    private val apiService : MWelnoliaApiService,
    private val authApiService : MWelnoliaAuthApiService,
    private val geocodingService : GeocodingService,
    private val remoteConfigRepository : RemoteConfigDataSource,
    private val webService : MWelnoliaWebService,
    private val cmsService : MWelnoliaCMSService
) : ProdDataSource {

    // The build flavour is fixed at build time; prod builds prefix CMS paths with "/data".
    private fun isProdBuildConfig() = "prod".equals("prod", true)

    /**
     * Sends a password grant with a fixed scope string and returns the whole retrofit Response, so
     * callers can read the status code and headers. refreshToken returns only the AuthData body.
     */
    override fun authenticate(email: String, password : String): Single<Response<AuthData>> =
        authApiService.authenticate(email, password, "password", "api cms_api offline_access")

    /**
     * The record number used as the first argument comes from the request's own customerIDNumbers,
     * and the safe call makes it null when that object is null; the full request is also sent as
     * the second argument.
     */
    override fun changeEmail(emailRequest : EmailChangeRequest): Completable
    = apiService.updateEmail( emailRequest.customerIDNumbers?.recordNumber, emailRequest)
    override fun checkEmail(email: CheckEmailRequest): Single<CheckEmailResponse> = apiService.checkEmail(email)

    override fun checkForMarketingObjection(): Single<CustomerObjectionDto> = apiService.getMarketingObjection()

    override fun checkNumbers(validateDataRequest: ValidateDataRequest): Single<ValidateDataResponse> = apiService.validate(validateDataRequest)

    /**
     * Wraps the plain password in the shared PasswordLoginValidationRequest model before it is
     * sent; nothing is checked locally.
     */
    override fun checkPassword(password: String): Single<PasswordLoginValidationResponse> = apiService.checkPassword(PasswordLoginValidationRequest(password))
    /**
     * Needs the document type as well as the customer and document numbers, while
     * downloadInvoiceOld below identifies the file by customer and invoice number only.
     */
    override fun downloadInvoiceFile(
        customerNumber: String, documentNumber: String,
        documentType: String
    ): Single<InvoiceFileDto> =
        apiService.downloadInvoice(customerNumber, documentNumber, documentType)

    override fun downloadInvoiceOld(
        customerNumber: String,
        invoiceNumber: String
    ): Single<InvoiceFileDto> = apiService.downloadInvoiceOld(customerNumber, invoiceNumber)

    override fun getAccountInformation(): Single<AccountInformationDto> = apiService.getAccountInformation()

    override fun getAgreementFile(id: Long): Single<AgreementFileDto> =
        apiService.getAgreementFile(id)

    override fun getAgreementsForRegistration(): Single<List<AgreementDto>> =
        apiService.getAgreementsForRegistration()

    override fun getAgreementsForUser(): Single<List<AgreementDto>>
    = apiService.getAgreementsForUser()

    override fun getAllInvoices(): Single<List<InvoiceDto>>
    = apiService.getAllInvoices()

    /**
     * The platform argument is always the literal "Android", whatever registerDevice chose for
     * push; only the version name comes from the caller.
     */
    override fun getApplicationVersion(versionName : String): Single<VersionStatusDto> = apiService.checkVersion("Android", versionName)

    /**
     * The filter map becomes query parameters without changes, so the caller must supply the key
     * names and value formats.
     */
    override fun getArchiveInvoices(filtersQuery: Map<String, String>) : Single<List<InvoiceArchiveDto>>
    = apiService.getArchiveInvoice(filtersQuery)

    override fun getArchivePayments(filtersQuery: Map<String, String>) : Single<List<PaymentArchiveDto>>
    = apiService.getPaymentArchive(filtersQuery)

    /**
     * recordNumber is non-null here, while the contract-scoped calls below also accept nullable
     * contract and installation numbers.
     */
    override fun getBalance(recordNumber : String): Single<BalanceDto> = apiService.getBalance(recordNumber)

    override fun getCityByPostalCode(postalCode : String): Single<List<CountryDto>> = apiService.getCityByPostalCode(postalCode)

    /**
     * Only recordNumber is required; contractNumber and installationNo may be null and are passed
     * on as they are.
     */
    override fun getContractDetails(recordNumber: String,
                                    contractNumber: String?,
                                    installationNo: String?) : Single<ContractDetailsDto> = apiService.getContractDetails(recordNumber, contractNumber, installationNo)
    override fun getContractValidations(): Single<ContractValidationDto> = apiService.getContractValidations()

    override fun getContracts() : Single<List<ContractDto>> = apiService.getContracts()

    override fun getContractsSimple(): Single<List<BaseContractDto>>
    = apiService.getContractsSimple()

    override fun getContractsSimpleWithPhoneNumber(): Single<List<PhoneContractDto>>
    = apiService.getContractsSimpleWithPhoneNumber()

    override fun getContractsWithCustomerData(): Single<ContractsWithCustomerDataDto>
    = apiService.getContractsWithCustomerData()

    override fun getContractsWithObjection(): Single<ContractsWithObjectionsDto>
    = apiService.getContractsWithObjection()

    /**
     * Single.just captures the value when this method runs, not at subscription, so a Single built
     * before a remote config refresh still emits the old URL.
     */
    override fun getConveyCounterRedirectUrl(): Single<String>  = Single.just(getCounterRedirectUrl())

    /**
     * Goes to geocodingService instead of apiService; the address string is sent unchanged.
     */
    override fun getCoordinatesForTerminal(address: String)
        : Single<GeocodingResponse> = geocodingService.getCoordinatesForTerminal(address)
    /**
     * Synchronous read that the reactive getConveyCounterRedirectUrl above also uses.
     */
    override fun getCounterRedirectUrl(): String = remoteConfigRepository.getCounterRedirectUrl()

    override fun getCustomerPhoneNumber() : Single<CustomerPhoneNumberDto>
    = apiService.getCustomerPhoneNumber()

    /**
     * Service point data comes from webService, not apiService.
     */
    override fun getCustomerServicePointDetails(id: Long) : Single<CustomerServicePointDetailsDto>
    = webService.getCustomerServicePointDetails(id)

    override fun getCustomerServicePoints(): Single<List<CustomerServicePointDto>> = webService.getCustomerServicePoints()

    /**
     * Has the same three identifiers as getReadingHistory but no type or id filter.
     */
    override fun getDefaultReadingHistory(
        recordNumber: String,
        contractNumber: String?,
        installationNo: String?
    ): Single<ReadingResponse>
    = apiService.getReadingHistoryDefault(
            recordNumber, contractNumber, installationNo)

    override fun getElectricTerminals(): Single<List<TerminalDto>>
    = apiService.getElectricTerminals()

    override fun getElectronicInvoiceAgreements(
        recordNumber: String,
        contractNumber: String?,
        installation: String?
    ): Single<List<AgreementDto>> = apiService.getElectronicInvoiceAgreements(
        recordNumber, contractNumber, installation)

    /**
     * A custom getter with no backing field, so each access reads remote config again and nothing
     * is cached here.
     */
    override val emptyContractActionUrl: String get()
    = remoteConfigRepository.emptyContractActionUrl

    override val emptyCounterActionUrl: String get()
    = remoteConfigRepository.emptyCounterActionUrl

    override fun getFontFile(fontFile : String): Single<FileDto> = apiService.getLicenseFile(fontFile)

    /**
     * Builds its list from the remote config JSON string, not from a network call, so no request
     * is made.
     */
    override fun getHelpdeskPhoneNumbers() : Single<List<HelpdeskPhoneNumberDto>>{
        // The anonymous TypeToken subclass keeps the List element type that erasure would remove,
        // so Gson creates HelpdeskPhoneNumberDto objects instead of generic maps.
        val type = object : TypeToken<List<HelpdeskPhoneNumberDto>>(){}
        // A new Gson parses the string on every call, and it does so on the calling thread before
        // Single.just runs, so malformed JSON makes this method throw instead of producing an
        // error signal on the Single.
        return Single.just(Gson().fromJson<List<HelpdeskPhoneNumberDto>>(getUsefulPhoneNumbers(), type.type))
    }

    /**
     * Because isProdBuildConfig returns true, url becomes "/data/api/notifications/inapp";
     * notificationPlace is passed as a named argument with it.
     */
    override fun getInAppNotifications(notificationPlace: NotificationPlace): Single<List<InAppNotificationDto>>
     = cmsService.getInAppNotifications(url = if (isProdBuildConfig()) "/data" + "/api/notifications/inapp" else "/api/notifications/inapp", notificationPlace = notificationPlace)

    /**
     * The same prefix rule resolves this URL to "/data/api/manage-online".
     */
    override fun getManageOnlineIssues(): Single<List<IssueCategoryDto>>
     = cmsService.getManageOnlineIssues(url = if (isProdBuildConfig()) "/data" + "/api/manage-online" else "/api/manage-online")

    override fun getMeterDetails(
        recordNumber: String,
        contractNumber: String?,
        installationNo: String?
    ): Single<MeterDetailsDto>
    = apiService.getMeterDetails(recordNumber, contractNumber, installationNo)

    override fun getMeters(): Single<List<MeterDto>>
    = apiService.getMeters()

    override fun getNotificationEnabledData(): Single<NotificationEnableDto>
    = apiService.getNotificationEnabled()

    override fun getNotificationSettings(): Single<List<UserNotificationDto>>
    = apiService.getNotificationConfiguration()

    /**
     * The same prefix rule resolves this URL to "/data/api/offers".
     */
    override fun getOffers(): Single<List<IssueCategoryDto>> = cmsService.getOffers(url = if (isProdBuildConfig()) "/data" + "/api/offers" else "/api/offers")

    override fun getOpenPOKWebViewUrl(): String = remoteConfigRepository.getOpenPOKWebViewUrl()

    override fun getOrderCallAgreementContent(): String = remoteConfigRepository.getOrderCallAgreementContent()

    override fun getOrderCallAgreementInfo(): String = remoteConfigRepository.getOrderCallAgreementInfo()

    /**
     * Wraps the value from getOrderCallLink, so this link and getOrderCallLink always match; it is
     * captured when the method is called.
     */
    override fun getOrderCallAgreementLink(): Single<String> = Single.just(getOrderCallLink())

    override fun getOrderCallInfo(): String = remoteConfigRepository.getOrderCallInfo()

    override fun getOrderCallLink(): String = remoteConfigRepository.getOrderCallLink()

    /**
     * Reads three remote config strings once, when this method runs, and bundles them; every
     * subscriber to the Single gets that same snapshot.
     */
    override fun getOrderCallTextModel(): Single<OrderCallTextModel> = Single.just(
        OrderCallTextModel(info = getOrderCallInfo(),
                            agreementInfo = getOrderCallAgreementInfo(),
                            agreementContent = getOrderCallAgreementContent())
    )

    override fun getPPEList(type: String): Single<List<BaseContractDto>> = if (type == "list_usage_history") apiService.getUsageHistoryPPEList() else apiService.getUsageHistoryPPEList()

    override fun getPasswordParameters(): Single<RegistrationPasswordValidationParametersDto>
    = apiService.getPasswordParameters()

    /**
     * Returns a list because one contract can have several payment numbers; the identifiers are
     * passed in the same order as in the other contract-scoped calls.
     */
    override fun getPaymentsAccount(
        recordNumber: String,
        contractNumber: String?,
        installationNo: String?
    ): Single<List<ContractPaymentNumberDto>> =
        apiService.getPaymentAccount(
            recordNumber,
            contractNumber,
            installationNo
        )

    override fun getPhoneNumber() : Single<FastCallRequest>
    = apiService.getPhoneNumber()

    /**
     * type and id are extra nullable filters passed on unchanged.
     */
    override fun getReadingHistory(
        recordNumber: String,
        contractNumber: String?,
        installationNo: String?,
        type : String?,
        id : String?
    ) : Single<ReadingResponse>
    = apiService.getReadingHistory(
        recordNumber, contractNumber, installationNo, type, id)

    override val removeAccountLink: String get() = remoteConfigRepository.removeAccountLink

    /**
     * getRenewalUrlString is captured when this method is called, not when the Single is
     * subscribed.
     */
    override fun getRenewalUrl(): Single<String> = Single.just(getRenewalUrlString())

    override fun getRenewalUrlString(): String = remoteConfigRepository.getRenewalUrlString()

    override fun getReportAccidentLink(): String = remoteConfigRepository.getReportAccidentLink()

    override fun getSearchPlannedOffLink(): String = remoteConfigRepository.getSearchPlannedOffLink()

    /**
     * Same capture-at-call behaviour as getRenewalUrl, applied to the service phone string.
     */
    override fun getServicePhoneNumber(): Single<String> = Single.just(getServicePhoneString())

    override fun getServicePhoneString(): String = remoteConfigRepository.getServicePhoneString()

    override fun getSettingsAgreements(): Single<AgreementStatusDto> = apiService.getSettingsAgreements()

    /**
     * The Int id goes through %s as decimal text, so id 12 gives "/api/manage-online/12", and the
     * prefix turns that into "/data/api/manage-online/12".
     */
    override fun getSingleManageOnline(id: Int): Single<IssueDto> {
        val path = String.format("/api/manage-online/%s", id)
        return cmsService.getSingleManageOnline(if (isProdBuildConfig()) "/data$path" else path)
    }

    /**
     * Same build as getSingleManageOnline: id 7 becomes "/data/api/offers/7".
     */
    override fun getSingleOffer(id: Int): Single<IssueDto> {
        val path = String.format("/api/offers/%s", id)
        return cmsService.getSingleOffer(if (isProdBuildConfig()) "/data$path" else path)
    }

    override fun getStreetByCityId(partName: String, cityId : Int) : Single<List<CountryDto>>
    = apiService.getStreetById(partName, cityId)

    override fun getTerminals(): Single<List<TerminalDto>>
    = apiService.getTerminals()

    override fun getTermsOfServiceFile(): Single<FileDto> = apiService.getTermsOfServiceFile()

    /**
     * The version argument is the fixed literal "1.0"; Single<Unit> carries only success or
     * failure, with no payload.
     */
    override fun getTestCode(code: String): Single<Unit> = apiService.getTestCode(code, "1.0")

    /**
     * Takes the same nullable identifiers and filters as getReadingHistory but returns usage data,
     * not readings.
     */
    override fun getUsageHistory(
        recordNumber: String,
        contractNumber: String?,
        installationNo: String?,
        type: String?,
        id: String?
    ): Single<UsageReadingResponse>
        = apiService.getUsageHistory(
            recordNumber, contractNumber, installationNo, type, id)

    override fun getUsageHistoryDefault(
        recordNumber: String,
        contractNumber: String?,
        installationNo: String?
    ): Single<UsageReadingResponse> = apiService.getUsageHistoryDefault(
        recordNumber, contractNumber, installationNo)

    override fun getUsefulPhoneNumbers(): String = remoteConfigRepository.getUsefulPhoneNumbers()

    override fun getWebViewToken() : Single<UserTokenDto>
    = apiService.getWebViewToken()

    /**
     * The id is placed into the path text as given, so id "abc" gives
     * "/data/api/notifications/inapp/abc/viewed"; the CMS reply is returned as the updated
     * notification.
     */
    override fun markInAppNotificationAsViewed(notificationId: String): Single<InAppNotificationDto> {
        val path = String.format("/api/notifications/inapp/%s/viewed", notificationId)
        return cmsService.markInAppNotificationAsViewed(if (isProdBuildConfig()) "/data$path" else path)
    }

    /**
     * Uses the push path instead of the in-app one and returns a Completable, so callers get no
     * notification body back.
     */
    override fun markPushNotificationAsViewed(notificationId: String): Completable {
        val path = String.format("/api/notifications/push/%s/viewed", notificationId)
        return cmsService.markPushNotificationAsViewed(if (isProdBuildConfig()) "/data$path" else path)
    }

    /**
     * Wraps the number in FastCallRequest, the same type that getPhoneNumber returns, so a number
     * fetched there can be sent back here.
     */
    override fun orderFastCall(phoneNumber: String): Completable = apiService.orderFastCall(FastCallRequest(phoneNumber))

    /**
     * Sends the grant type, then the same scope string authenticate uses, then the token, in that
     * order.
     */
    override fun refreshToken(refreshToken: String): Single<AuthData> = authApiService.refreshToken("refresh_token", "api cms_api offline_access", refreshToken)

    override fun registerDevice(firebaseToken : String, deviceId : String, isFirebase : Boolean)
    : Completable{
        // Starts from the Android and Firebase pair and switches both to Huawei together when
        // isFirebase is false, so the platform and the push service always change as a pair; the
        // token goes in the same field either way.
        var platformType = PlatformType.Android
        var notificationService = NotificationService.Firebase
        if(!isFirebase){
            platformType = PlatformType.Huawei
            notificationService = NotificationService.Huawei
        }
        return apiService.registerDevice(NotificationRegisterDto(firebaseToken, deviceId, platformType, notificationService))}

    override fun registerUser(registrationRequest: RegistrationRequest): Single<RegistrationResponse>
    = apiService.registerUser(registrationRequest)

    override fun resetPassword(email : String): Single<PasswordResetResponse>
    = apiService.resetPassword(PasswordResetRequest(email))

    /**
     * The second argument is the literal "refresh_token", and the raw ResponseBody is returned
     * without being parsed.
     */
    override fun revokeRefreshToken(refreshToken: String): Single<ResponseBody> = authApiService.revokeToken(refreshToken, "refresh_token")

    /**
     * The whole list is sent in a single request, so the caller must include every setting it
     * wants to keep.
     */
    override fun sendNotificationSettings(notificationSettings: List<UserNotificationDto>): Completable = apiService.setNotificationConfiguration(notificationSettings)

    /**
     * As in changeEmail, the record number comes from the request itself and is null when
     * customerIDNumbers is null.
     */
    override fun sendUsage(usageReadingUpdate: UsageReadingUpdateRequest): Single<UsageReadingUpdateResponse> = apiService.sendUsage(usageReadingUpdate.customerIDNumbers?.recordNumber, usageReadingUpdate)

    /**
     * The list may be null and is passed on without a check or a default.
     */
    override fun sendUserAgreements(list: List<AgreementApprovalDto>?): Single<AgreementStatusDto> {
        return apiService.sendUserAgreements(list)
    }

    override fun startPreTransactionContracts(transactionContractRequest: PreTransactionRequestModel): Single<PreTransactionResponseModel> {
        return apiService.startPreTransactionContract(transactionContractRequest)
    }

    override fun startPreTransactionInvoices(transactionInvoiceRequest: PreTransactionRequestModel): Single<PreTransactionResponseModel> {
        return apiService.startPreTransactionInvoice(transactionInvoiceRequest)
    }

    /**
     * Reads customerNumber from customerIDNumbers, not recordNumber as the other update calls do,
     * and is null when that object is null.
     */
    override fun turnOnElectronicInvoice(electronicInvoiceRequest: ElectronicInvoiceRequestDto): Single<SuccessResponse> = apiService.turnOnElectronicInvoice(electronicInvoiceRequest.customerIDNumbers?.customerNumber, electronicInvoiceRequest)

    /**
     * Only the device id is set; the token, platform and service fields are all null, and deviceId
     * itself may be null too.
     */
    override fun unRegisterDevice(deviceId: String?): Completable = apiService.unRegisterDevice(NotificationRegisterDto(null,deviceId, null, null))

    /**
     * Reads customerIdNumbers without a safe call, unlike the other update methods, and sends the
     * record number together with the full request.
     */
    override fun updateContractAddressData(addressData: AddressChangeRequest): Completable
    = apiService.updateContractAddressData( addressData.customerIdNumbers.recordNumber, addressData)

    /**
     * The service answers with the updated ContractNameChangeDto, which is returned so the caller
     * can show the stored name.
     */
    override fun updateContractName(contractNameChangeDto: ContractNameChangeDto): Single<ContractNameChangeDto> = apiService.updateContractName(contractNameChangeDto.customerIDNumbers?.recordNumber, contractNameChangeDto)

    override fun updatePhoneNumber(phoneNumberChangeRequest: PhoneNumberChangeRequest): Single<PhoneNumberChangeResponse>
    = apiService.updatePhoneNumber(phoneNumberChangeRequest.customerIDNumbers?.recordNumber, phoneNumberChangeRequest)

    /**
     * Both passwords may be null and are wrapped together so the server can check rules and
     * whether they match.
     */
    override fun validPassword(password: String?, confirmPassword : String?): Single<RegistrationPasswordValidationResponse>
    = apiService.validPassword(RegistrationPasswordValidationRequest(password, confirmPassword))
}
