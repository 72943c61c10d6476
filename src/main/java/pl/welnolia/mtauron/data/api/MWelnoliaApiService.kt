/*
 * Declares the main backend's REST endpoints as a Retrofit interface: Retrofit generates an
 * implementation in which each method turns its arguments into one HTTP request and decodes the
 * reply into the declared type. Every method returns an RxJava Single or Completable, so the
 * Retrofit instance needs an RxJava call adapter. With Retrofit's standard adapter, no request is
 * sent until the result is subscribed, and each subscription sends a new request. The methods
 * share no state, and the interface imposes no call order. No method wraps its type in a Response,
 * so non-2xx replies reach subscribers as errors rather than as values.
 */
package pl.welnolia.mtauron.data.api

import io.reactivex.Completable
import io.reactivex.Single
import pl.welnolia.apimodels.api.PasswordLoginValidationRequest
import pl.welnolia.apimodels.api.PasswordLoginValidationResponse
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
import pl.welnolia.mtauron.data.model.helpdesk.TerminalDto
import pl.welnolia.mtauron.data.model.invoice.InvoiceArchiveDto
import pl.welnolia.mtauron.data.model.invoice.InvoiceDto
import pl.welnolia.mtauron.data.model.invoice.InvoiceFileDto
import pl.welnolia.mtauron.data.model.meter.MeterDetailsDto
import pl.welnolia.mtauron.data.model.meter.MeterDto
import pl.welnolia.mtauron.data.model.meter.NotificationEnableDto
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateRequest
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateResponse
import pl.welnolia.mtauron.data.model.notification.NotificationRegisterDto
import pl.welnolia.mtauron.data.model.notification.UserNotificationDto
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every path begins with a slash, so Retrofit resolves it from the host root and discards any path
 * in the base URL: with a base URL ending in /gateway/, getContracts still requests
 * /api/v2/contract.
 */
interface MWelnoliaApiService {

    //region account
    @POST("/api/v2/account/check/email")
    fun checkEmail(@Body checkEmailRequest: CheckEmailRequest): Single<CheckEmailResponse>

    @GET("/api/v2/account/information")
    fun getAccountInformation(): Single<AccountInformationDto>

    @GET("/api/v2/account/validate/parameters")
    fun getPasswordParameters(): Single<RegistrationPasswordValidationParametersDto>

    @POST("/api/v2/account/validate/password")
    fun validPassword(@Body registrationPasswordValidationRequest: RegistrationPasswordValidationRequest): Single<RegistrationPasswordValidationResponse>

    @POST("/api/v2/account/validate")
    fun validate(@Body validateDataRequest: ValidateDataRequest): Single<ValidateDataResponse>

    @POST("/api/v2/account/login-token")
    fun getWebViewToken(): Single<UserTokenDto>

    @POST("/api/v2/account/password-reset")
    fun resetPassword(@Body passwordResetRequest: PasswordResetRequest): Single<PasswordResetResponse>

    @POST("/api/v2/account/registration")
    fun registerUser(@Body validateDataRequest: RegistrationRequest): Single<RegistrationResponse>
    // endregion

    //region password
    @POST("/api/v2/password/validate")
    fun checkPassword(@Body passwordRequest: PasswordLoginValidationRequest): Single<PasswordLoginValidationResponse>
    // endregion

    //region address
    @GET("/api/v2/address/city/by-postal-code")
    fun getCityByPostalCode(
        @Query("postalCodePart") postalCodePart: String
    ): Single<List<CountryDto>>

    /**
     * Both query values are required and are added in parameter order. ownerId goes out as decimal
     * text and partName is percent-encoded, so partName "Old Town" with ownerId 17 gives
     * ?partName=Old%20Town&ownerId=17.
     */
    @GET("/api/v2/address/street")
    fun getStreetById(
        @Query("partName") partName: String,
        @Query("ownerId") ownerId: Int
    ): Single<List<CountryDto>>
    // endregion

    //region version
    @GET("/api/v2/version/{platform}/{appVersion}/status")
    fun checkVersion(@Path("platform") platform: String, @Path("appVersion") appVersion: String): Single<VersionStatusDto>
    // endregion

    //region contract
    @GET("/api/v2/balance/{customerNumber}")
    fun getBalance(@Path("customerNumber") customerNumber: String): Single<BalanceDto>

    @GET("/api/v2/contract")
    fun getContracts(): Single<List<ContractDto>>


    @GET("/api/v2/contract/with-customer-data")
    fun getContractsWithCustomerData(): Single<ContractsWithCustomerDataDto>

    /**
     * Requests the same endpoint as getPhoneNumber further down but decodes the reply into
     * CustomerPhoneNumberDto instead of FastCallRequest; each method sends its own request.
     */
    @GET("/api/v2/contract/phone-number")
    fun getCustomerPhoneNumber(): Single<CustomerPhoneNumberDto>


    @GET("/api/v2/contract/simple")
    fun getContractsSimple(): Single<List<BaseContractDto>>

    @GET("/api/v2/terminal")
    fun getTerminals(): Single<List<TerminalDto>>

    @GET("/api/v2/terminal/electricity")
    fun getElectricTerminals(): Single<List<TerminalDto>>

    @GET("/api/v2/contract/simple/with-phone-number")
    fun getContractsSimpleWithPhoneNumber(): Single<List<PhoneContractDto>>

    @GET("/api/v2/contract/{customerNumber}")
    fun getContractDetails(@Path("customerNumber") customerNumber: String, @Query("area") area: String?, @Query("settlementUnit") settlementUnit: String?): Single<ContractDetailsDto>

    @POST("/api/v2/contract/{recordNumber}/email-address")
    fun updateEmail(@Path("recordNumber") recordNumber: String?, @Body request: EmailChangeRequest): Completable

    @GET("/api/v2/contract/with-objections")
    fun getContractsWithObjection(): Single<ContractsWithObjectionsDto>

    @GET("/api/v2/contract/validations")
    fun getContractValidations(): Single<ContractValidationDto>

    @GET("/api/v2/contract/{customerNumber}/payment-accounts")
    fun getPaymentAccount(@Path("customerNumber") customerNumber: String, @Query("area") area: String?, @Query("settlementUnit") settlementUnit: String?): Single<List<ContractPaymentNumberDto>>

    @GET("/api/v2/contract/phone-number")
    fun getPhoneNumber(): Single<FastCallRequest>

    @POST("/api/v2/contract/{recordNumber}/correspondence-address")
    fun updateContractAddressData(@Path("recordNumber") recordNumber: String?, @Body request: AddressChangeRequest): Completable

    @POST("/api/v2/contract/{recordNumber}/phone-number")
    fun updatePhoneNumber(@Path("recordNumber") recordNumber: String?, @Body request: PhoneNumberChangeRequest): Single<PhoneNumberChangeResponse>

    /**
     * The same ContractNameChangeDto type serves as both the request body and the decoded reply.
     */
    @POST("/api/v2/contract/{recordNumber}/update-name")
    fun updateContractName(@Path("recordNumber") recordNumber: String?, @Body request: ContractNameChangeDto): Single<ContractNameChangeDto>
    // endregion

    //region invoice
    @GET("/api/v2/invoice")
    fun getAllInvoices(): Single<List<InvoiceDto>>

    /**
     * Unlike downloadInvoiceOld, the document number travels as a query value, so a slash inside
     * it stays within the query and cannot add a path level.
     */
    @GET("/api/v2/invoice/{customerNumber}/file")
    fun downloadInvoice(
        @Path("customerNumber") customerNumber: String,
        @Query("documentNumber") documentNumber: String,
        @Query("documentType") documentType: String): Single<InvoiceFileDto>

    /**
     * encoded = false, which is also Retrofit's default, makes Retrofit percent-encode the value,
     * so an invoice number such as A/12 becomes the single segment A%2F12 instead of adding a path
     * level.
     */
    @GET("/api/v2/invoice/{customerNumber}/{invoiceNumber}/file")
    fun downloadInvoiceOld(
        @Path("customerNumber") customerNumber: String,
        @Path("invoiceNumber", encoded = false) invoiceNumber: String): Single<InvoiceFileDto>

    /**
     * Each map entry becomes one percent-encoded query parameter, added in the map's iteration
     * order; an empty map requests the bare /api/v2/invoice/history path. getPaymentArchive builds
     * its query the same way.
     */
    @GET("/api/v2/invoice/history")
    fun getArchiveInvoice(@QueryMap options: Map<String, String>): Single<List<InvoiceArchiveDto>>

    @POST("/api/v2/invoice/{customerNumber}/electronic-invoice/on")
    fun turnOnElectronicInvoice(@Path("customerNumber") customerNumber: String?, @Body request: ElectronicInvoiceRequestDto): Single<SuccessResponse>
    // endregion

    //region meters
    @GET("/api/v2/meter")
    fun getMeters(): Single<List<MeterDto>>

    @GET("/api/v2/meter/{recordNumber}")
    fun getMeterDetails(@Path("recordNumber") recordNumber: String, @Query("area") area: String?, @Query("settlementUnit") settlementUnit: String?): Single<MeterDetailsDto>

    @GET("/api/v2/configuration/notifications/available")
    fun getNotificationEnabled(): Single<NotificationEnableDto>

    /**
     * startDate and endDate are plain strings sent as given apart from percent-encoding, so the
     * caller sets their format; a null bound is dropped from the URL just like a null area or
     * settlementUnit.
     */
    @GET("/api/v2/usage/history/{recordNumber}")
    fun getUsageHistory(@Path("recordNumber") recordNumber: String, @Query("area") area: String?, @Query("settlementUnit") settlementUnit: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?): Single<UsageReadingResponse>

    @GET("/api/v2/usage/reading/history/{recordNumber}")
    fun getReadingHistory(@Path("recordNumber") recordNumber: String, @Query("area") area: String?, @Query("settlementUnit") settlementUnit: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?): Single<ReadingResponse>

    /**
     * This default variant and the one below take no date parameters at all, only the record
     * number, area and settlement unit.
     */
    @GET("/api/v2/usage/reading/history/default/{recordNumber}")
    fun getReadingHistoryDefault(@Path("recordNumber") recordNumber: String, @Query("area") area: String?, @Query("settlementUnit") settlementUnit: String?): Single<ReadingResponse>

    @GET("/api/v2/usage/history/default/{recordNumber}")
    fun getUsageHistoryDefault(@Path("recordNumber") recordNumber: String, @Query("area") area: String?, @Query("settlementUnit") settlementUnit: String?): Single<UsageReadingResponse>

    @GET("/api/v2/usage/history")
    fun getUsageHistoryPPEList(): Single<List<BaseContractDto>>

    @POST("/api/v2/usage/{recordNumber}")
    fun sendUsage(@Path("recordNumber") recordNumber: String?, @Body request: UsageReadingUpdateRequest): Single<UsageReadingUpdateResponse>
    // endregion

    //region notifications
    @GET("/api/v2/configuration/notifications")
    fun getNotificationConfiguration(): Single<List<UserNotificationDto>>

    /**
     * The whole list is sent as one request body through the registered converter; an empty list
     * is still sent.
     */
    @POST("/api/v2/configuration/notifications")
    fun setNotificationConfiguration(@Body notifications: List<UserNotificationDto>): Completable

    @POST("/api/v2/configuration/notifications/register")
    fun registerDevice(@Body notificationRegisterDto: NotificationRegisterDto): Completable

    @POST("/api/v2/configuration/notifications/unregister")
    fun unRegisterDevice(@Body notificationRegisterDto: NotificationRegisterDto): Completable

    /**
     * licenseName is percent-encoded into a single path segment, and the file comes back inside
     * FileDto, decoded by the converter, rather than as a raw stream.
     */
    @GET("/api/v2/configuration/license/{licenseName}/file")
    fun getLicenseFile(@Path("licenseName") licenseName: String): Single<FileDto>
    // endregion

    //region agreements
    @GET("/api/v2/terms-of-service/for-user")
    fun getSettingsAgreements(): Single<AgreementStatusDto>

    @POST("/api/v2/terms-of-service/for-user")
    fun sendUserAgreements(@Body agreement: List<AgreementApprovalDto>?): Single<AgreementStatusDto>

    @GET("/api/v2/terms-of-service/for-user/for-approval")
    fun getAgreementsForUser(): Single<List<AgreementDto>>

    @GET("/api/v2/terms-of-service")
    fun getAgreementsForRegistration(): Single<List<AgreementDto>>

    @GET("/api/v2/terms-of-service/file")
    fun getTermsOfServiceFile(): Single<FileDto>

    /**
     * agreementId is a Long written into the path as decimal text, e.g. 42 gives
     * /api/v2/agreement/42/file.
     */
    @GET("/api/v2/agreement/{agreementId}/file")
    fun getAgreementFile(@Path("agreementId") agreementId: Long): Single<AgreementFileDto>

    @GET("/api/v2/agreement/objections/for-user")
    fun getMarketingObjection(): Single<CustomerObjectionDto>

    @GET("/api/v2/agreement/for-electronic-invoice/{customerNumber}")
    fun getElectronicInvoiceAgreements(@Path("customerNumber") customerNumber: String, @Query("area") area: String?, @Query("settlementUnit") settlementUnit: String?): Single<List<AgreementDto>>
    // endregion

    //region call
    @POST("/api/v2/helpdesk/call/request")
    fun orderFastCall(@Body request: FastCallRequest): Completable
    // endregion

    //region payment
    @GET("/api/v2/payment/history")
    fun getPaymentArchive(@QueryMap options: Map<String, String>): Single<List<PaymentArchiveDto>>

    /**
     * Both payment starts take and return the same model types and differ only in the path,
     * contract or invoice.
     */
    @POST("/api/v2/payment/start-payment/contract")
    fun startPreTransactionContract(@Body request: PreTransactionRequestModel): Single<PreTransactionResponseModel>

    @POST("/api/v2/payment/start-payment/invoice")
    fun startPreTransactionInvoice(@Body request: PreTransactionRequestModel): Single<PreTransactionResponseModel>
    // endregion

    //region test
    @GET("/{httpStatus}")
    fun getTestCode(@Path("httpStatus") httpStatus: String, @Query("api-version") type: String): Single<Unit>
    // endregion
}
