/*
 * Exposes the contract endpoints as suspend functions, so each call runs inside a coroutine and
 * returns the decoded DTO. The reads give the contract lists in three shapes, one contract's
 * details, its payment accounts, its offer calculator and the customer's phone number. The writes
 * POST a change request to one contract and get back that change's response type. Every
 * per-contract call puts its contractNumber argument into the {recordNumber} path segment.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.POST
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query
import pl.welnolia.apimodels.api.AddressChangeRequest
import pl.welnolia.apimodels.api.AddressChangeResponse
import pl.welnolia.apimodels.api.BaseContractDto
import pl.welnolia.apimodels.api.ChangeCustomNameRequest
import pl.welnolia.apimodels.api.ChangeCustomNameResponse
import pl.welnolia.apimodels.api.ContractDetailsDto
import pl.welnolia.apimodels.api.ContractsWithCustomerDataDto
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto
import pl.welnolia.apimodels.api.EmailAddressChangeRequest
import pl.welnolia.apimodels.api.EmailAddressChangeResponse
import pl.welnolia.apimodels.api.GetContactCalculatorDto
import pl.welnolia.apimodels.api.InvoicePaymentAccountDto
import pl.welnolia.apimodels.api.PhoneContractDto
import pl.welnolia.apimodels.api.PhoneNumberChangeRequest
import pl.welnolia.apimodels.api.PhoneNumberChangeResponse

/** Kotlin form of the decompiled ContractService.java: the Ktorfit service, callable as suspend functions. */
interface ContractService {
    @GET("simple")
    suspend fun getContractsSimple(): List<BaseContractDto>

    @GET("with-customer-data")
    suspend fun getContractsWithCustomerData(): ContractsWithCustomerDataDto

    /**
     * The three per-contract reads take the same inputs: contractNumber for the path, and area and
     * settlementUnit as query values that may be null.
     */
    @GET("{recordNumber}")
    suspend fun getContractDetails(
        @Path("recordNumber") contractNumber: String,
        @Query("area") area: String?,
        @Query("settlementUnit") settlementUnit: String?,
    ): ContractDetailsDto

    @GET("phone-number")
    suspend fun getPhoneNumber(): CustomerPhoneNumberDto

    /**
     * This uses the same path and query inputs as getContractDetails plus the withOfferCalculator
     * suffix, but it returns a GetContactCalculatorDto instead of the contract details.
     */
    @GET("{recordNumber}/withOfferCalculator")
    suspend fun getEnergyAssistant(
        @Path("recordNumber") contractNumber: String,
        @Query("area") area: String?,
        @Query("settlementUnit") settlementUnit: String?,
    ): GetContactCalculatorDto

    @GET("simple/with-phone-number")
    suspend fun getContractsSimpleWithPhoneNumber(): List<PhoneContractDto>

    /**
     * The request body is nullable here, as in each update call below, and each response type
     * pairs with its request type.
     */
    @POST("{recordNumber}/phone-number")
    suspend fun updatePhoneNumber(@Path("recordNumber") contractNumber: String, @Body request: PhoneNumberChangeRequest?): PhoneNumberChangeResponse

    @GET("{recordNumber}/payment-accounts")
    suspend fun getPaymentAccount(
        @Path("recordNumber") contractNumber: String,
        @Query("area") area: String?,
        @Query("settlementUnit") settlementUnit: String?,
    ): List<InvoicePaymentAccountDto>

    @POST("{recordNumber}/correspondence-address")
    suspend fun updateContractAddressData(@Path("recordNumber") contractNumber: String, @Body request: AddressChangeRequest?): AddressChangeResponse

    @POST("{recordNumber}/update-name")
    suspend fun updateContractName(@Path("recordNumber") contractNumber: String, @Body request: ChangeCustomNameRequest?): ChangeCustomNameResponse

    @POST("{recordNumber}/email-address")
    suspend fun updateEmail(@Path("recordNumber") contractNumber: String, @Body request: EmailAddressChangeRequest?): EmailAddressChangeResponse
}
