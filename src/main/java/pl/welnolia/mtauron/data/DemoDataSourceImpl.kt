/*
 * Implements DemoDataSource without a backend session by answering each call in one of four ways.
 * Configuration getters read RemoteConfigDataSource, some wrapped in Single.just. Content reads
 * parse bundled asset files through JsonParser and wrap the result. Account and write actions fail
 * with message "1000" or complete while ignoring their input, and a few payment and usage actions
 * also push 1000 onto the application's globalErrorSubject. Version checks, terms and license
 * files, geocoding and customer service points go to the live services. The only state the class
 * holds is the lazily cast app, so calls can be made in any order.
 */
package pl.welnolia.mtauron.data

import android.app.Application

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import pl.welnolia.apimodels.api.PasswordLoginValidationResponse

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
        // lazy defaults to synchronized initialization, so concurrent first callers perform the
        // cast once and share the result.
        application as MWelnoliaApplication
    }

    /**
     * Passed through unchanged; getConveyCounterRedirectUrl below wraps this same value in a
     * Single.
     */
    override fun getCounterRedirectUrl() = remoteConfigRepository.getCounterRedirectUrl()

    override fun getConveyCounterRedirectUrl(): Single<String> {
        // getCounterRedirectUrl() is evaluated before Single.just is invoked, so the URL is the one
        // current when this method is called.
        return Single.just(getCounterRedirectUrl())
    }

    /**
     * Raw remote-config value that getHelpdeskPhoneNumbers parses as JSON, so its format matters
     * there.
     */
    override fun getUsefulPhoneNumbers() = remoteConfigRepository.getUsefulPhoneNumbers()

    override fun getServicePhoneString() = remoteConfigRepository.getServicePhoneString()

    /**
     * Like the other Single.just wrappers here, the argument is read when this method runs, not on
     * subscription.
     */
    override fun getServicePhoneNumber(): Single<String> {
        return Single.just(getServicePhoneString())
    }

    override fun getOrderCallLink() = remoteConfigRepository.getOrderCallLink()

    /**
     * Wraps getOrderCallLink(), so the agreement link and the order-call link are the same value
     * here.
     */
    override fun getOrderCallAgreementLink(): Single<String> {
        return Single.just(getOrderCallLink())
    }

    override fun getOrderCallAgreementInfo() = remoteConfigRepository.getOrderCallAgreementInfo()

    override fun getOrderCallAgreementContent() = remoteConfigRepository.getOrderCallAgreementContent()

    override fun getOrderCallInfo() = remoteConfigRepository.getOrderCallInfo()

    /**
     * Built from three remote-config reads taken at call time, passed in the order info, agreement
     * info, agreement content; a Single already returned does not see later config changes.
     */
    override fun getOrderCallTextModel(): Single<OrderCallTextModel> = Single.just(
        OrderCallTextModel(
            getOrderCallInfo(),
            getOrderCallAgreementInfo(),
            getOrderCallAgreementContent()
        )
    )

    /**
     * Login fails on subscription with message "1000" for any email and password, so no session
     * can be opened through this source.
     */
    override fun authenticate(email: String, password: String): Single<Response<AuthData>> = Single.error(Throwable("1000"))

    /**
     * Succeeds with a default-constructed AuthData for any token, so a refresh never fails here
     * while authenticate always does.
     */
    override fun refreshToken(refreshToken: String): Single<AuthData> = Single.just(AuthData())

    /**
     * Revoking a token, and the registration and password calls below, fail on subscription with
     * message "1000" and ignore their arguments.
     */
    override fun revokeRefreshToken(refreshToken: String): Single<ResponseBody> = Single.error(Throwable("1000"))

    override fun checkNumbers(validateDataRequest: ValidateDataRequest): Single<ValidateDataResponse> = Single.error(Throwable("1000"))

    override fun registerUser(registrationRequest: RegistrationRequest): Single<RegistrationResponse> = Single.error(Throwable("1000"))

    /**
     * Custom getter, so remote config is read again on every access rather than once.
     */
    override val removeAccountLink get() = remoteConfigRepository.removeAccountLink

    override fun checkPassword(password: String): Single<PasswordLoginValidationResponse> = Single.error(Throwable("1000"))

    override fun checkEmail(email: CheckEmailRequest): Single<CheckEmailResponse> = Single.error(Throwable("1000"))

    override fun resetPassword(email: String): Single<PasswordResetResponse> = Single.error(Throwable("1000"))

    override fun getAgreementsForRegistration(): Single<List<AgreementDto>> = Single.error(Throwable("1000"))

    override fun getAgreementsForUser(): Single<List<AgreementDto>> = Single.error(Throwable("1000"))

    override fun getAgreementFile(agreementId: Long): Single<AgreementFileDto> = Single.error(Throwable("1000"))

    override fun validPassword(first: String?, second: String?): Single<RegistrationPasswordValidationResponse> = Single.error(Throwable("1000"))

    /**
     * Device registration and unregistration return Completable.complete() and ignore their arguments.
     */
    override fun registerDevice(firebaseToken: String, deviceId: String, enable: Boolean): Completable = Completable.complete()

    /**
     * Accepts a null deviceId and still completes.
     */
    override fun unRegisterDevice(deviceId: String?): Completable = Completable.complete()

    /**
     * The asset is read and cast when this method runs. A null result fails the non-null cast and
     * a result of another type throws ClassCastException, both from this call before any Single
     * exists.
     */
    override fun getContractsWithCustomerData(): Single<ContractsWithCustomerDataDto> = Single.just(JsonParser.getInstance().readFromAssets(application, "Contracts/getContracts.json", ContractsWithCustomerDataDto::class.java) as ContractsWithCustomerDataDto)

    /**
     * Completes without using newEmail, so a later getAccountInformation still returns the asset's
     * data.
     */
    override fun changeEmail(newEmail: EmailChangeRequest): Completable = Completable.complete()

    /**
     * Reads the same contracts asset as getContractsWithCustomerData, here as
     * ContractsWithObjectionsDto; getContracts reads it a third time as ContractDto.
     */
    override fun getContractsWithObjection(): Single<ContractsWithObjectionsDto> = Single.just(JsonParser.getInstance().readFromAssets(application, "Contracts/getContracts.json", ContractsWithObjectionsDto::class.java) as ContractsWithObjectionsDto)

    /**
     * Always reports the marketing consent as Revoked.
     */
    override fun checkForMarketingObjection(): Single<CustomerObjectionDto> = Single.just(CustomerObjectionDto(ConsentStatus.Revoked))

    /**
     * Single issue and offer lookups fail with "1000", while their list calls succeed with empty
     * lists.
     */
    override fun getSingleManageOnline(id: Int): Single<IssueDto> = Single.error(Throwable("1000"))

    override fun getManageOnlineIssues(): Single<List<IssueCategoryDto>> = Single.just(listOf())

    override fun getOffers(): Single<List<IssueCategoryDto>> = Single.just(listOf())

    override fun getSingleOffer(id: Int): Single<IssueDto> = Single.error(Throwable("1000"))

    /**
     * Both action URLs are custom getters that read remote config on every access.
     */
    override val emptyContractActionUrl get() = remoteConfigRepository.emptyContractActionUrl

    override val emptyCounterActionUrl get() = remoteConfigRepository.emptyCounterActionUrl

    override fun startPreTransactionContracts(transactionContractRequest: PreTransactionRequestModel): Single<PreTransactionResponseModel> {
        // Pushed when the method is called, before anyone subscribes. A subscriber to the returned
        // Single then gets a second failure with message "1000", so the error reaches both
        // channels.
        app.globalErrorSubject.onNext(1000)
        return Single.error(Throwable("1000"))
    }

    override fun startPreTransactionInvoices(transactionInvoiceRequest: PreTransactionRequestModel): Single<PreTransactionResponseModel> {
        // Same two-channel failure as startPreTransactionContracts.
        app.globalErrorSubject.onNext(1000)
        return Single.error(Throwable("1000"))
    }

    /**
     * orderFastCall reports 1000 globally but still returns Completable.complete() rather than a failure.
     */
    override fun orderFastCall(phoneNumber: String): Completable {
        // The push happens when the method is called, whether or not the returned Completable is
        // ever subscribed.
        app.globalErrorSubject.onNext(1000)
        return Completable.complete()
    }

    /**
     * Fails with "1000", so there is no stored phone number for the fast-call flow.
     */
    override fun getPhoneNumber(): Single<FastCallRequest> = Single.error(Throwable("1000"))

    override fun sendUsage(usageReadingUpdate: UsageReadingUpdateRequest): Single<UsageReadingUpdateResponse> {
        // Reports globally at call time and then fails the Single with "1000", like the
        // pre-transaction calls.
        app.globalErrorSubject.onNext(1000)
        return Single.error(Throwable("1000"))
    }

    override fun getWebViewToken(): Single<UserTokenDto> = Single.error(Throwable("1000"))

    /**
     * The TypeToken carries the List element type for parsing. The cast to
     * List<UserNotificationDto> is unchecked because of erasure, so element types are only checked
     * when elements are used.
     */
    override fun getNotificationSettings(): Single<List<UserNotificationDto>> = Single.just(JsonParser.getInstance().readFromAssets(application, "Notification/getNotificationConfig.json", object : TypeToken<List<UserNotificationDto>>() {}.type) as List<UserNotificationDto>)

    /**
     * Discards the settings, so getNotificationSettings keeps returning the asset contents after a
     * save.
     */
    override fun sendNotificationSettings(notificationSettings: List<UserNotificationDto>): Completable = Completable.complete()

    override fun getAccountInformation(): Single<AccountInformationDto> = Single.just(JsonParser.getInstance().readFromAssets(application, "Account/getAccountInformation.json", AccountInformationDto::class.java) as AccountInformationDto)

    /**
     * Reads the general terminals asset; getElectricTerminals reads a different file into the same
     * element type.
     */
    override fun getTerminals(): Single<List<TerminalDto>> = Single.just(
        JsonParser.getInstance().readFromAssets(
            application,
            "Terminal/getTerminals.json",
            object : TypeToken<List<TerminalDto>>() {}.type
        ) as List<TerminalDto>
    )

    override fun getElectricTerminals(): Single<List<TerminalDto>> = Single.just(
        JsonParser.getInstance().readFromAssets(
            application,
            "Terminal/getElectricity.json",
            object : TypeToken<List<TerminalDto>>() {}.type
        ) as List<TerminalDto>
    )

    /**
     * Both links come straight from remote config as plain values, not Singles.
     */
    override fun getReportAccidentLink() = remoteConfigRepository.getReportAccidentLink()

    override fun getSearchPlannedOffLink() = remoteConfigRepository.getSearchPlannedOffLink()

    /**
     * Gson parses the remote-config string directly and expects a JSON array of
     * HelpdeskPhoneNumberDto. Malformed JSON throws from this method itself, before Single.just is
     * reached.
     */
    override fun getHelpdeskPhoneNumbers(): Single<List<HelpdeskPhoneNumberDto>> {
        // A new Gson is built on each call. If Gson returns null, as it does for a null or empty
        // document, Single.just rejects it with a NullPointerException thrown from this call.
        return Single.just(
            Gson().fromJson(
                getUsefulPhoneNumbers(),
                object : TypeToken<List<HelpdeskPhoneNumberDto>>() {}.type
            )
        )
    }

    override fun getApplicationVersion(versionName: String): Single<VersionStatusDto> {
        // Real network call: the platform is fixed to the literal "Android" and versionName is
        // passed through unchanged.
        return apiService.checkVersion("Android", versionName)
    }

    override fun getRenewalUrlString() = remoteConfigRepository.getRenewalUrlString()

    /**
     * The renewal URL is read from remote config when this method runs.
     */
    override fun getRenewalUrl(): Single<String> = Single.just(getRenewalUrlString())

    /**
     * Returns no in-app notifications for any place. markInAppNotificationAsViewed below fails
     * with "1000" regardless.
     */
    override fun getInAppNotifications(notificationPlace: NotificationPlace): Single<List<InAppNotificationDto>> = Single.just(listOf())

    /**
     * A single parsed MeterDto is wrapped in a one-element list, so the demo always lists exactly
     * one meter.
     */
    override fun getMeters(): Single<List<MeterDto>> = Single.just(listOf(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", MeterDto::class.java) as MeterDto))

    override fun markInAppNotificationAsViewed(notificationId: String): Single<InAppNotificationDto> = Single.error(Throwable("1000"))

    /**
     * Completes without using notificationId.
     */
    override fun markPushNotificationAsViewed(notificationId: String): Completable = Completable.complete()

    /**
     * Reads the meter asset again, here as MeterDetailsDto. All three arguments are ignored, so
     * every meter shows the same details.
     */
    override fun getMeterDetails(recordNumber: String, saleDivision: String?, operatorId: String?): Single<MeterDetailsDto> = Single.just(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", MeterDetailsDto::class.java) as MeterDetailsDto)

    /**
     * Returns the same balance for any recordNumber.
     */
    override fun getBalance(recordNumber: String): Single<BalanceDto> = Single.just(JsonParser.getInstance().readFromAssets(application, "Balance/getBalance.json", BalanceDto::class.java) as BalanceDto)

    /**
     * Both usage-history variants fail with "1000", while the reading-history methods below
     * succeed from the meter asset.
     */
    override fun getUsageHistoryDefault(recordNumber: String, startDate: String?, endDate: String?): Single<UsageReadingResponse> = Single.error(Throwable("1000"))

    override fun getUsageHistory(
        recordNumber: String,
        billingEntityType: String?,
        billingEntity: String?,
        startDate: String?,
        endDate: String?
    ): Single<UsageReadingResponse> = Single.error(Throwable("1000"))

    override fun getDefaultReadingHistory(recordNumber: String, startDate: String?, endDate: String?): Single<ReadingResponse> {
        // Parses the meter asset as ReadingResponse; the record number and date range are ignored.
        return Single.just(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", ReadingResponse::class.java) as ReadingResponse)
    }

    override fun getReadingHistory(recordNumber: String, startDate: String?, endDate: String?, billingEntityType: String?, billingEntity: String?): Single<ReadingResponse> {
        // Same asset and result as getDefaultReadingHistory; the billing entity filters have no
        // effect.
        return Single.just(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", ReadingResponse::class.java) as ReadingResponse)
    }

    override fun getTermsOfServiceFile(): Single<FileDto> {
        // Forwarded to the live API, so this needs network access even in demo mode.
        return apiService.getTermsOfServiceFile()
    }

    override fun getFontFile(fontFile: String): Single<FileDto> {
        // The fontFile name is passed as the argument to getLicenseFile.
        return apiService.getLicenseFile(fontFile)
    }

    /**
     * One parsed ContractDto wrapped in a list, so exactly one contract is listed.
     */
    override fun getContracts(): Single<List<ContractDto>> = Single.just(listOf(JsonParser.getInstance().readFromAssets(application, "Contracts/getContracts.json", ContractDto::class.java) as ContractDto))

    /**
     * Street lookup parses the meter asset as CountryDto. partName and cityId are ignored, and the
     * result is always a one-element list.
     */
    override fun getStreetByCityId(partName: String, cityId: Int): Single<List<CountryDto>> = Single.just(listOf(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", CountryDto::class.java) as CountryDto))

    /**
     * City lookup does the same as getStreetByCityId, ignoring postalCode.
     */
    override fun getCityByPostalCode(postalCode: String): Single<List<CountryDto>> = Single.just(listOf(JsonParser.getInstance().readFromAssets(application, "Meter/getMeter.json", CountryDto::class.java) as CountryDto))

    /**
     * Fails with a Throwable that has no message, unlike the "1000" failures elsewhere.
     */
    override fun updateContractAddressData(addressData: AddressChangeRequest): Completable = Completable.error(Throwable())

    /**
     * Fails with "1000", so no notification-enabled state is available.
     */
    override fun getNotificationEnabledData(): Single<NotificationEnableDto> = Single.error(Throwable("1000"))

    /**
     * getAllInvoices and the two archive methods below parse list assets, and the archives ignore
     * filtersQuery.
     */
    override fun getAllInvoices(): Single<List<InvoiceDto>> {
        return Single.just(
            JsonParser.getInstance().readFromAssets(
                application,
                "Invoice/getAllInvoices.json",
                object : TypeToken<List<InvoiceDto>>() {}.type
            ) as List<InvoiceDto>
        )
    }

    override fun getArchiveInvoices(filtersQuery: Map<String, String>): Single<List<InvoiceArchiveDto>> {
        return Single.just(
            JsonParser.getInstance().readFromAssets(
                application,
                "Invoice/getArchiveInvoices.json",
                object : TypeToken<List<InvoiceArchiveDto>>() {}.type
            ) as List<InvoiceArchiveDto>
        )
    }

    /**
     * The payment archive asset lives under the Contracts folder, not Invoice.
     */
    override fun getArchivePayments(filtersQuery: Map<String, String>): Single<List<PaymentArchiveDto>> {
        return Single.just(
            JsonParser.getInstance().readFromAssets(
                application,
                "Contracts/getPaymentArchive.json",
                object : TypeToken<List<PaymentArchiveDto>>() {}.type
            ) as List<PaymentArchiveDto>
        )
    }

    /**
     * Both invoice download variants fail with "1000", so no invoice file is produced.
     */
    override fun downloadInvoiceFile(customerNumber: String, invoiceNumber: String, documentType: String): Single<InvoiceFileDto> =
        Single.error(Throwable("1000"))

    override fun downloadInvoiceOld(customerNumber: String, invoiceNumber: String): Single<InvoiceFileDto> =
        Single.error(Throwable("1000"))

    /**
     * Agreement status, electronic invoice activation and agreement submission all fail with
     * "1000" and ignore their arguments.
     */
    override fun getSettingsAgreements(): Single<AgreementStatusDto> = Single.error(Throwable("1000"))

    override fun turnOnElectronicInvoice(electronicInvoiceRequest: ElectronicInvoiceRequestDto): Single<SuccessResponse> =
        Single.error(Throwable("1000"))

    override fun getElectronicInvoiceAgreements(
        recordNumber: String,
        saleDivision: String?,
        language: String?
    ): Single<List<AgreementDto>> = Single.error(Throwable("1000"))

    override fun sendUserAgreements(agreements: List<AgreementApprovalDto>?): Single<AgreementStatusDto> = Single.error(Throwable("1000"))

    /**
     * Fails with "1000", so no password rules are available here.
     */
    override fun getPasswordParameters(): Single<RegistrationPasswordValidationParametersDto> = Single.error(Throwable("1000"))

    /**
     * Integer.parseInt throws NumberFormatException for non-numeric input, and it does so from
     * this call rather than inside the returned Single. Retrofit's Response.error rejects codes below
     * 400 with IllegalArgumentException. For example, "503" yields an HttpException with code 503
     * and a text/plain body "Test Server Error".
     */
    override fun getTestCode(code: String): Single<Unit> {
        // The HttpException is created when this method runs, and every subscriber receives that
        // same instance.
        return Single.error(
            HttpException(
                Response.error<Any>(
                    Integer.parseInt(code),
                    "Test Server Error".toResponseBody("text/plain".toMediaType())
                )
            )
        )
    }

    /**
     * Returns the same payment accounts for any recordNumber, saleDivision or operatorId.
     */
    override fun getPaymentsAccount(recordNumber: String, saleDivision: String?, operatorId: String?): Single<List<ContractPaymentNumberDto>> = Single.just(
        JsonParser.getInstance().readFromAssets(
            application,
            "Contracts/getPaymentAccounts.json",
            object : TypeToken<List<ContractPaymentNumberDto>>() {}.type
        ) as List<ContractPaymentNumberDto>
    )

    override fun getCoordinatesForTerminal(address: String): Single<GeocodingResponse> {
        // Forwarded to the live geocoding service, so terminal coordinates need network access.
        return geocodingService.getCoordinatesForTerminal(address)
    }

    override fun getCustomerServicePoints(): Single<List<CustomerServicePointDto>> {
        // Customer service points and their details come from the live web service, not from
        // assets.
        return webService.getCustomerServicePoints()
    }

    override fun getCustomerServicePointDetails(id: Long): Single<CustomerServicePointDetailsDto> {
        return webService.getCustomerServicePointDetails(id)
    }

    override fun getOpenPOKWebViewUrl(): String {
        // Returns a plain String read from remote config at call time, not a Single.
        return remoteConfigRepository.getOpenPOKWebViewUrl()
    }

    override fun updateContractName(contractNameChangeDto: ContractNameChangeDto): Single<ContractNameChangeDto> {
        // Returns the asset's content, not contractNameChangeDto, so the name entered is not
        // echoed back.
        return Single.just(JsonParser.getInstance().readFromAssets(application, "Contracts/postChangeContractName.json", ContractNameChangeDto::class.java) as ContractNameChangeDto)
    }

    override fun updatePhoneNumber(phoneNumberChangeRequest: PhoneNumberChangeRequest): Single<PhoneNumberChangeResponse> {
        // Parses the meter asset as PhoneNumberChangeResponse; the request is ignored.
        return Single.just(
            JsonParser.getInstance().readFromAssets(
                application, "Meter/getMeter.json",
                PhoneNumberChangeResponse::class.java
            ) as PhoneNumberChangeResponse
        )
    }

    override fun getCustomerPhoneNumber(): Single<CustomerPhoneNumberDto> {
        // Returns the same customer phone number on every call, even after updatePhoneNumber.
        return Single.just(JsonParser.getInstance().readFromAssets(application, "Contracts/getCustomerPhoneNumber.json", CustomerPhoneNumberDto::class.java) as CustomerPhoneNumberDto)
    }

    /**
     * Simple contracts come from their own asset, not from the full contracts file.
     */
    override fun getContractsSimple(): Single<List<BaseContractDto>> {
        return Single.just(
            JsonParser.getInstance().readFromAssets(
                application,
                "Contracts/getSimpleContracts.json",
                object : TypeToken<List<BaseContractDto>>() {}.type
            ) as List<BaseContractDto>
        )
    }

    /**
     * Contracts with phone numbers come from a separate asset of PhoneContractDto entries.
     */
    override fun getContractsSimpleWithPhoneNumber(): Single<List<PhoneContractDto>> {
        return Single.just(
            JsonParser.getInstance().readFromAssets(
                application,
                "Contracts/getPhoneContractDto.json",
                object : TypeToken<List<PhoneContractDto>>() {}.type
            ) as List<PhoneContractDto>
        )
    }

    /**
     * Fails with "1000" for any type.
     */
    override fun getPPEList(type: String): Single<List<BaseContractDto>> {
        return Single.error(Throwable("1000"))
    }

    /**
     * Returns the same details for any recordNumber, saleDivision or operatorId.
     */
    override fun getContractDetails(recordNumber: String, saleDivision: String?, operatorId: String?): Single<ContractDetailsDto> {
        return Single.just(
            JsonParser.getInstance().readFromAssets(
                application,
                "Contracts/getContractsDetails.json",
                ContractDetailsDto::class.java
            ) as ContractDetailsDto
        )
    }

    /**
     * Fails with "1000", so no contract validation data is available.
     */
    override fun getContractValidations(): Single<ContractValidationDto> {
        return Single.error(Throwable("1000"))
    }
}
