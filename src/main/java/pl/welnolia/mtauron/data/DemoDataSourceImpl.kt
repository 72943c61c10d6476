package pl.welnolia.mtauron.data

import android.app.Application

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import nd.a_2
import nd.u_2

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.core.RemoteConfigDataSource
import pl.welnolia.mtauron.data.api.MWelnoliaApiService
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
import pl.welnolia.mtauron.data.model.agreement.ConsentStatus
import pl.welnolia.mtauron.data.model.agreement.CustomerObjectionDto
import pl.welnolia.mtauron.data.model.appVersion.VersionStatusDto
import pl.welnolia.mtauron.data.model.archive.ReadingResponse
import pl.welnolia.mtauron.data.model.auth.AuthData
import pl.welnolia.mtauron.data.model.auth.PasswordCheckResponse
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
import pl.welnolia.mtauron.utils.JsonParser

import retrofit2.HttpException
import retrofit2.Response

/**
 * Demo data source: serves bundled JSON assets, forwards a few calls to the real services
 * and fails the rest with error code "1000".
 */
class DemoDataSourceImpl(
    val application: Application,
    private val remoteConfigRepository: RemoteConfigDataSource,
    private val geocodingService: GeocodingService,
    private val webService: MWelnoliaWebService,
    private val apiService: MWelnoliaApiService
) : DemoDataSource {
    /**
     * The cast runs on first access, so a non-MWelnoliaApplication fails only when one of the
     * methods below that reports to globalErrorSubject is called. The other calls work with any
     * Application.
     */
    val app: MWelnoliaApplication by lazy {
        application as MWelnoliaApplication
    }

    /**
     * Remote-config values are read on every call and are not stored in this class.
     */
    override fun getCounterRedirectUrl() = remoteConfigRepository.getCounterRedirectUrl()

    override fun getConveyCounterRedirectUrl(): u_2<String> {
        // getCounterRedirectUrl() is evaluated before u_2.n is invoked, so the URL is the one
        // current when this method is called.
        return u_2.n(getCounterRedirectUrl())
    }

    override fun getUsefulPhoneNumbers() = remoteConfigRepository.getUsefulPhoneNumbers()

    override fun getServicePhoneString() = remoteConfigRepository.getServicePhoneString()

    override fun getServicePhoneNumber(): u_2<String> {
        return u_2.n(getServicePhoneString())
    }

    override fun getOrderCallLink() = remoteConfigRepository.getOrderCallLink()

    override fun getOrderCallAgreementLink(): u_2<String> {
        return u_2.n(getOrderCallLink())
    }

    override fun getOrderCallAgreementInfo() = remoteConfigRepository.getOrderCallAgreementInfo()

    override fun getOrderCallAgreementContent() = remoteConfigRepository.getOrderCallAgreementContent()

    override fun getOrderCallInfo() = remoteConfigRepository.getOrderCallInfo()

    /**
     * Argument order must follow the OrderCallTextModel constructor: info, then agreement info,
     * then agreement content. All three are read at call time.
     */
    override fun getOrderCallTextModel(): u_2<OrderCallTextModel> = u_2.n(
        OrderCallTextModel(
            getOrderCallInfo(),
            getOrderCallAgreementInfo(),
            getOrderCallAgreementContent()
        )
    )

    /**
     * Login always fails with "1000", so the demo never obtains credentials through this path.
     */
    override fun authenticate(email: String, password: String): u_2<Response<AuthData>> = u_2.j(Throwable("1000"))

    /**
     * Unlike authenticate, a refresh succeeds and yields a default-constructed AuthData.
     */
    override fun refreshToken(refreshToken: String): u_2<AuthData> = u_2.n(AuthData())

    override fun revokeRefreshToken(refreshToken: String): u_2<ResponseBody> = u_2.j(Throwable("1000"))

    /**
     * Registration, password and agreement calls from here down to validPassword all fail with
     * "1000". Their arguments are never inspected.
     */
    override fun checkNumbers(validateDataRequest: ValidateDataRequest): u_2<ValidateDataResponse> = u_2.j(Throwable("1000"))

    override fun registerUser(registrationRequest: RegistrationRequest): u_2<RegistrationResponse> = u_2.j(Throwable("1000"))

    override fun getRemoveAccountLink() = remoteConfigRepository.getRemoveAccountLink()

    override fun checkPassword(password: String): u_2<PasswordCheckResponse> = u_2.j(Throwable("1000"))

    override fun checkEmail(email: CheckEmailRequest): u_2<CheckEmailResponse> = u_2.j(Throwable("1000"))

    override fun resetPassword(email: String): u_2<PasswordResetResponse> = u_2.j(Throwable("1000"))

    override fun getAgreementsForRegistration(): u_2<List<AgreementDto>> = u_2.j(Throwable("1000"))

    override fun getAgreementsForUser(): u_2<List<AgreementDto>> = u_2.j(Throwable("1000"))

    override fun getAgreementFile(agreementId: Long): u_2<AgreementFileDto> = u_2.j(Throwable("1000"))

    override fun validPassword(first: String?, second: String?): u_2<RegistrationPasswordValidationResponse> = u_2.j(Throwable("1000"))

    /**
     * Device registration and unregistration return a_2.c() and ignore their arguments.
     */
    override fun registerDevice(firebaseToken: String, deviceId: String, enable: Boolean): a_2 = a_2.c()

    override fun unRegisterDevice(deviceId: String?): a_2 = a_2.c()

    /**
     * getContractsWithCustomerData and getContractsWithObjection both read the same asset, which
     * also backs getContracts. Editing that file changes all three results.
     */
    override fun getContractsWithCustomerData(): u_2<ContractsWithCustomerDataDto> = u_2.n(JsonParser.getInstance().readFromAssets(application, "Contracts/getContracts.json", ContractsWithCustomerDataDto::class.java) as ContractsWithCustomerDataDto)

    override fun changeEmail(newEmail: EmailChangeRequest): a_2 = a_2.c()

    override fun getContractsWithObjection(): u_2<ContractsWithObjectionsDto> = u_2.n(JsonParser.getInstance().readFromAssets(application, "Contracts/getContracts.json", ContractsWithObjectionsDto::class.java) as ContractsWithObjectionsDto)

    /**
     * Marketing consent is always reported as Revoked.
     */
    override fun checkForMarketingObjection(): u_2<CustomerObjectionDto> = u_2.n(CustomerObjectionDto(ConsentStatus.Revoked))

    override fun getSingleManageOnline(id: Int): u_2<IssueDto> = u_2.n(null)

    override fun getManageOnlineIssues(): u_2<List<IssueCategoryDto>> = u_2.n(listOf())

    override fun getOffers(): u_2<List<IssueCategoryDto>> = u_2.n(listOf())

    override fun getSingleOffer(id: Int): u_2<IssueDto> = u_2.n(null)

    override fun getEmptyContractActionUrl() = remoteConfigRepository.getEmptyContractActionUrl()

    override fun getEmptyCounterActionUrl() = remoteConfigRepository.getEmptyCounterActionUrl()

    /**
     * These payment starts report 1000 through globalErrorSubject before returning the "1000"
     * failure. Callers therefore get both the global signal and the failed result.
     */
    override fun startPreTransactionContracts(transactionContractRequest: PreTransactionRequestModel): u_2<PreTransactionResponseModel> {
        app.globalErrorSubject.onNext(1000)
        return u_2.j(Throwable("1000"))
    }

    override fun startPreTransactionInvoices(transactionInvoiceRequest: PreTransactionRequestModel): u_2<PreTransactionResponseModel> {
        app.globalErrorSubject.onNext(1000)
        return u_2.j(Throwable("1000"))
    }

    /**
     * orderFastCall reports 1000 globally but still returns a_2.c() rather than a failure.
     */
    override fun orderFastCall(phoneNumber: String): a_2 {
        app.globalErrorSubject.onNext(1000)
        return a_2.c()
    }

    override fun getPhoneNumber(): u_2<FastCallRequest> = u_2.j(Throwable("1000"))

    /**
     * A usage submission also reports 1000 globally before failing with "1000".
     */
    override fun sendUsage(usageReadingUpdate: UsageReadingUpdateRequest): u_2<UsageReadingUpdateResponse> {
        app.globalErrorSubject.onNext(1000)
        return u_2.j(Throwable("1000"))
    }

    override fun getWebViewToken(): u_2<UserTokenDto> = u_2.j(Throwable("1000"))

    /**
     * An anonymous TypeToken subclass keeps the generic element type at runtime. A plain List
     * class would lose UserNotificationDto to type erasure. The cast to List is unchecked.
     */
    override fun getNotificationSettings(): u_2<List<UserNotificationDto>> = u_2.n(JsonParser.getInstance().readFromAssets(application, "Notification/getNotificationConfig.json", object : TypeToken<List<UserNotificationDto>>() {}.type) as List<UserNotificationDto>)

    override fun sendNotificationSettings(notificationSettings: List<UserNotificationDto>): a_2 = a_2.c()

    override fun getAccountInformation(): u_2<AccountInformationDto> = u_2.n(JsonParser.getInstance().readFromAssets(application, "Account/getAccountInformation.json", AccountInformationDto::class.java) as AccountInformationDto)

    override fun getTerminals(): u_2<List<TerminalDto>> = u_2.n(
        JsonParser.getInstance().readFromAssets(
            application,
            "Terminal/getTerminals.json",
            object : TypeToken<List<TerminalDto>>() {}.type
        ) as List<TerminalDto>
    )

    override fun getElectricTerminals(): u_2<List<TerminalDto>> = u_2.n(
        JsonParser.getInstance().readFromAssets(
            application,
            "Terminal/getElectricity.json",
            object : TypeToken<List<TerminalDto>>() {}.type
        ) as List<TerminalDto>
    )

    override fun getReportAccidentLink() = remoteConfigRepository.getReportAccidentLink()

    override fun getSearchPlannedOffLink() = remoteConfigRepository.getSearchPlannedOffLink()

    /**
     * Gson parses the remote-config string directly and expects a JSON array of
     * HelpdeskPhoneNumberDto. Malformed JSON throws from this method itself, before u_2.n is
     * reached.
     */
    override fun getHelpdeskPhoneNumbers(): u_2<List<HelpdeskPhoneNumberDto>> {
        return u_2.n(
            Gson().fromJson(
                getUsefulPhoneNumbers(),
                object : TypeToken<List<HelpdeskPhoneNumberDto>>() {}.type
            )
        )
    }

    /**
     * This call goes to the real API even in demo mode, with the platform fixed to "Android".
     */
    override fun getApplicationVersion(versionName: String): u_2<VersionStatusDto> {
        return apiService.checkVersion("Android", versionName)
    }

    override fun getRenewalUrlString() = remoteConfigRepository.getRenewalUrlString()

    override fun getRenewalUrl(): u_2<String> = u_2.n(getRenewalUrlString())

    override fun getInAppNotifications(notificationPlace: NotificationPlace): u_2<List<InAppNotificationDto>> = u_2.n(listOf())

    /**
     * The single object in the meter asset is wrapped in a one-element list.
     */
    override fun getMeters(): u_2<List<MeterDto>> = u_2.n(listOf(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", MeterDto::class.java) as MeterDto))

    override fun markInAppNotificationAsViewed(notificationId: String): u_2<InAppNotificationDto> = u_2.n(null)

    override fun markPushNotificationAsViewed(notificationId: String): a_2 = a_2.c()

    /**
     * "Meter/getMeter.json" is decoded into several unrelated types: MeterDto, MeterDetailsDto,
     * ReadingResponse, CountryDto and PhoneNumberChangeResponse. Changing that file affects
     * getMeters, getMeterDetails, both reading histories, the street and city lookups, and
     * updatePhoneNumber.
     */
    override fun getMeterDetails(recordNumber: String, saleDivision: String?, operatorId: String?): u_2<MeterDetailsDto> = u_2.n(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", MeterDetailsDto::class.java) as MeterDetailsDto)

    override fun getBalance(recordNumber: String): u_2<BalanceDto> = u_2.n(JsonParser.getInstance().readFromAssets(application, "Balance/getBalance.json", BalanceDto::class.java) as BalanceDto)

    /**
     * Usage history fails with "1000", while the reading histories below return asset data.
     */
    override fun getUsageHistoryDefault(recordNumber: String, startDate: String?, endDate: String?): u_2<UsageReadingResponse> = u_2.j(Throwable("1000"))

    override fun getUsageHistory(
        recordNumber: String,
        billingEntityType: String?,
        billingEntity: String?,
        startDate: String?,
        endDate: String?
    ): u_2<UsageReadingResponse> = u_2.j(Throwable("1000"))

    /**
     * The date range and record number are ignored, so every range returns the same asset content.
     */
    override fun getDefaultReadingHistory(recordNumber: String, startDate: String?, endDate: String?): u_2<ReadingResponse> {
        return u_2.n(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", ReadingResponse::class.java) as ReadingResponse)
    }

    override fun getReadingHistory(recordNumber: String, startDate: String?, endDate: String?, billingEntityType: String?, billingEntity: String?): u_2<ReadingResponse> {
        return u_2.n(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", ReadingResponse::class.java) as ReadingResponse)
    }

    /**
     * Terms of service and font licence files come from the real API. getFontFile passes the font
     * name to getLicenseFile.
     */
    override fun getTermsOfServiceFile(): u_2<FileDto> {
        return apiService.getTermsOfServiceFile()
    }

    override fun getFontFile(fontFile: String): u_2<FileDto> {
        return apiService.getLicenseFile(fontFile)
    }

    override fun getContracts(): u_2<List<ContractDto>> = u_2.n(listOf(JsonParser.getInstance().readFromAssets(application, "Contracts/getContracts.json", ContractDto::class.java) as ContractDto))

    /**
     * Both address lookups ignore their query and return the same single entry decoded from the
     * meter asset.
     */
    override fun getStreetByCityId(partName: String, cityId: Int): u_2<List<CountryDto>> = u_2.n(listOf(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", CountryDto::class.java) as CountryDto))

    override fun getCityByPostalCode(postalCode: String): u_2<List<CountryDto>> = u_2.n(listOf(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", CountryDto::class.java) as CountryDto))

    /**
     * This failure carries no message, unlike the "1000" failures elsewhere. Handlers that match
     * on "1000" will not recognise it.
     */
    override fun updateContractAddressData(addressData: AddressChangeRequest): a_2 = a_2.j(Throwable())

    override fun getNotificationEnabledData(): u_2<NotificationEnableDto> = u_2.j(Throwable("1000"))

    override fun getAllInvoices(): u_2<List<InvoiceDto>> {
        return u_2.n(
            JsonParser.getInstance().readFromAssets(
                application,
                "Invoice/getAllInvoices.json",
                object : TypeToken<List<InvoiceDto>>() {}.type
            ) as List<InvoiceDto>
        )
    }

    /**
     * filtersQuery is ignored. Archive invoices and payments always return the full asset list.
     */
    override fun getArchiveInvoices(filtersQuery: Map<String, String>): u_2<List<InvoiceArchiveDto>> {
        return u_2.n(
            JsonParser.getInstance().readFromAssets(
                application,
                "Invoice/getArchiveInvoices.json",
                object : TypeToken<List<InvoiceArchiveDto>>() {}.type
            ) as List<InvoiceArchiveDto>
        )
    }

    override fun getArchivePayments(filtersQuery: Map<String, String>): u_2<List<PaymentArchiveDto>> {
        return u_2.n(
            JsonParser.getInstance().readFromAssets(
                application,
                "Contracts/getPaymentArchive.json",
                object : TypeToken<List<PaymentArchiveDto>>() {}.type
            ) as List<PaymentArchiveDto>
        )
    }

    override fun downloadInvoiceFile(customerNumber: String, invoiceNumber: String, documentType: String): u_2<InvoiceFileDto> =
        u_2.j(Throwable("1000"))

    override fun downloadInvoiceOld(customerNumber: String, invoiceNumber: String): u_2<InvoiceFileDto> =
        u_2.j(Throwable("1000"))

    override fun getSettingsAgreements(): u_2<AgreementStatusDto> = u_2.j(Throwable("1000"))

    override fun turnOnElectronicInvoice(electronicInvoiceRequest: ElectronicInvoiceRequestDto): u_2<SuccessResponse> =
        u_2.j(Throwable("1000"))

    override fun getElectronicInvoiceAgreements(
        recordNumber: String,
        saleDivision: String?,
        language: String?
    ): u_2<List<AgreementDto>> = u_2.j(Throwable("1000"))

    override fun sendUserAgreements(agreements: List<AgreementApprovalDto>): u_2<AgreementStatusDto> = u_2.j(Throwable("1000"))

    override fun getPasswordParameters(): u_2<RegistrationPasswordValidationParametersDto> = u_2.j(Throwable("1000"))

    /**
     * Integer.parseInt throws NumberFormatException for non-numeric input, and it does so from
     * this call rather than inside the returned u_2. Retrofit's Response.error rejects codes below
     * 400 with IllegalArgumentException. For example, "503" yields an HttpException with code 503
     * and a text/plain body "Test Server Error".
     */
    override fun getTestCode(code: String): u_2<Unit> {
        return u_2.j(
            HttpException(
                Response.error<Any>(
                    Integer.parseInt(code),
                    "Test Server Error".toResponseBody("text/plain".toMediaType())
                )
            )
        )
    }

    /**
     * recordNumber, saleDivision and operatorId are ignored, so every contract gets the same
     * payment accounts.
     */
    override fun getPaymentsAccount(recordNumber: String, saleDivision: String?, operatorId: String?): u_2<List<ContractPaymentNumberDto>> = u_2.n(
        JsonParser.getInstance().readFromAssets(
            application,
            "Contracts/getPaymentAccounts.json",
            object : TypeToken<List<ContractPaymentNumberDto>>() {}.type
        ) as List<ContractPaymentNumberDto>
    )

    /**
     * Geocoding and customer service point data come from the real services, so these demo calls
     * need network access.
     */
    override fun getCoordinatesForTerminal(address: String): u_2<GeocodingResponse> {
        return geocodingService.getCoordinatesForTerminal(address)
    }

    override fun getCustomerServicePoints(): u_2<List<CustomerServicePointDto>> {
        return webService.getCustomerServicePoints()
    }

    override fun getCustomerServicePointDetails(id: Long): u_2<CustomerServicePointDetailsDto> {
        return webService.getCustomerServicePointDetails(id)
    }

    override fun getOpenPOKWebViewUrl(): String {
        return remoteConfigRepository.getOpenPOKWebViewUrl()
    }

    /**
     * The requested change is ignored, and the fixed content of the postChangeContractName asset
     * is returned whatever name was sent.
     */
    override fun updateContractName(contractNameChangeDto: ContractNameChangeDto): u_2<ContractNameChangeDto> {
        return u_2.n(JsonParser.getInstance().readFromAssets(application, "Contracts/postChangeContractName.json", ContractNameChangeDto::class.java) as ContractNameChangeDto)
    }

    /**
     * The request is ignored, and the response is decoded from the meter asset.
     */
    override fun updatePhoneNumber(phoneNumberChangeRequest: PhoneNumberChangeRequest): u_2<PhoneNumberChangeResponse> {
        return u_2.n(
            JsonParser.getInstance().readFromAssets(
                application, "Meter/getMeter.json",
                PhoneNumberChangeResponse::class.java
            ) as PhoneNumberChangeResponse
        )
    }

    override fun getCustomerPhoneNumber(): u_2<CustomerPhoneNumberDto> {
        return u_2.n(JsonParser.getInstance().readFromAssets(application, "Contracts/getCustomerPhoneNumber.json", CustomerPhoneNumberDto::class.java) as CustomerPhoneNumberDto)
    }

    /**
     * The simple contract list and the phone-number variant come from separate assets. They can
     * disagree with each other and with getContracts.
     */
    override fun getContractsSimple(): u_2<List<BaseContractDto>> {
        return u_2.n(
            JsonParser.getInstance().readFromAssets(
                application,
                "Contracts/getSimpleContracts.json",
                object : TypeToken<List<BaseContractDto>>() {}.type
            ) as List<BaseContractDto>
        )
    }

    override fun getContractsSimpleWithPhoneNumber(): u_2<List<PhoneContractDto>> {
        return u_2.n(
            JsonParser.getInstance().readFromAssets(
                application,
                "Contracts/getPhoneContractDto.json",
                object : TypeToken<List<PhoneContractDto>>() {}.type
            ) as List<PhoneContractDto>
        )
    }

    /**
     * PPE lists and contract validations fail with "1000" for every type.
     */
    override fun getPPEList(type: String): u_2<List<BaseContractDto>> {
        return u_2.j(Throwable("1000"))
    }

    /**
     * recordNumber, saleDivision and operatorId are ignored, so every contract shows the same
     * details.
     */
    override fun getContractDetails(recordNumber: String, saleDivision: String?, operatorId: String?): u_2<ContractDetailsDto> {
        return u_2.n(
            JsonParser.getInstance().readFromAssets(
                application,
                "Contracts/getContractsDetails.json",
                ContractDetailsDto::class.java
            ) as ContractDetailsDto
        )
    }

    override fun getContractValidations(): u_2<ContractValidationDto> {
        return u_2.j(Throwable("1000"))
    }
}
