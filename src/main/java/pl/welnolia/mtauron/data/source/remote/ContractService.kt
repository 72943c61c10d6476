/*
 * Retrofit interface for the user's contracts: listing them in several shapes, reading details,
 * and changing email, phone number, custom name and correspondence address. A contract is
 * addressed by recordNumber in the path. The read endpoints for a single contract also need area
 * and settlementUnit as query parameters, so callers must keep all three values together.
 */
package pl.welnolia.mtauron.data.source.remote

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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContractService {
    /**
     * Each update method posts its request body to a path built from recordNumber, which Retrofit
     * URL-encodes. For example, 12/34 becomes 12%2F34 instead of two path segments.
     */
    @POST("{recordNumber}/email-address")
    suspend fun updateEmail(
        @Path("recordNumber") recordNumber: String,
        @Body emailChangeRequest: EmailAddressChangeRequest
    ): EmailAddressChangeResponse

    @POST("{recordNumber}/phone-number")
    suspend fun updatePhoneNumber(
        @Path("recordNumber") recordNumber: String,
        @Body phoneNumberChangeRequest: PhoneNumberChangeRequest
    ): PhoneNumberChangeResponse

    /**
     * There are two list variants: this one returns PhoneContractDto items from
     * simple/with-phone-number, and the next returns BaseContractDto items from simple.
     */
    @GET("simple/with-phone-number")
    suspend fun getContractsSimpleWithPhoneNumber(): List<PhoneContractDto>

    @GET("simple")
    suspend fun getContractsSimple(): List<BaseContractDto>

    @GET("phone-number")
    suspend fun getPhoneNumber(): CustomerPhoneNumberDto

    @POST("{recordNumber}/update-name")
    suspend fun updateContractName(
        @Path("recordNumber") recordNumber: String,
        @Body contractChangeNameDto: ChangeCustomNameRequest
    ): ChangeCustomNameResponse

    @POST("{recordNumber}/correspondence-address")
    suspend fun updateContractAddressData(
        @Path("recordNumber") recordNumber: String,
        @Body addressData: AddressChangeRequest
    ): AddressChangeResponse

    /**
     * The query values follow the record number. For example, recordNumber A1, area X and
     * settlementUnit Y give A1?area=X&settlementUnit=Y relative to the base URL.
     */
    @GET("{recordNumber}")
    suspend fun getContractDetails(
        @Path("recordNumber") recordNumber: String,
        @Query("area") area: String,
        @Query("settlementUnit") settlementUnit: String
    ): ContractDetailsDto

    @GET("with-customer-data")
    suspend fun getContractsWithCustomerData(): ContractsWithCustomerDataDto

    @GET("{recordNumber}/withOfferCalculator")
    suspend fun getEnergyAssistant(
        @Path("recordNumber") recordNumber: String,
        @Query("area") area: String,
        @Query("settlementUnit") settlementUnit: String
    ): GetContactCalculatorDto

    /**
     * Returns a list of payment accounts for one contract. The trailing comma after settlementUnit
     * is legal Kotlin and has no effect.
     */
    @GET("{recordNumber}/payment-accounts")
    suspend fun getPaymentAccount(
        @Path("recordNumber") recordNumber: String,
        @Query("area") area: String,
        @Query("settlementUnit") settlementUnit: String,
    ): List<InvoicePaymentAccountDto>
}
