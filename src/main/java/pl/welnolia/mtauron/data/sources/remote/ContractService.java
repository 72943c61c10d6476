/*
 * Reads contract lists and details and posts contract changes as suspend calls. Reads that target
 * one contract put recordNumber in the path and send area and settlementUnit as query values.
 * Updates post a typed request body under the recordNumber path. Calls share no state and need no
 * set order.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.Body;
import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.POST;
import de.jensklingenberg.ktorfit.http.Path;
import de.jensklingenberg.ktorfit.http.Query;

import java.util.List;

import pl.welnolia.apimodels.api.AddressChangeRequest;
import pl.welnolia.apimodels.api.AddressChangeResponse;
import pl.welnolia.apimodels.api.BaseContractDto;
import pl.welnolia.apimodels.api.ChangeCustomNameRequest;
import pl.welnolia.apimodels.api.ChangeCustomNameResponse;
import pl.welnolia.apimodels.api.ContractDetailsDto;
import pl.welnolia.apimodels.api.ContractsWithCustomerDataDto;
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto;
import pl.welnolia.apimodels.api.EmailAddressChangeRequest;
import pl.welnolia.apimodels.api.EmailAddressChangeResponse;
import pl.welnolia.apimodels.api.GetContactCalculatorDto;
import pl.welnolia.apimodels.api.InvoicePaymentAccountDto;
import pl.welnolia.apimodels.api.PhoneContractDto;
import pl.welnolia.apimodels.api.PhoneNumberChangeRequest;
import pl.welnolia.apimodels.api.PhoneNumberChangeResponse;

public interface ContractService {

    /**
     * simple and simple/with-phone-number are separate paths with separate element types,
     * BaseContractDto and PhoneContractDto.
     */
    @GET("simple")
    Object getContractsSimple(Continuation<? super List<BaseContractDto>> continuation);

    @GET("with-customer-data")
    Object getContractsWithCustomerData(Continuation<? super ContractsWithCustomerDataDto> continuation);

    /**
     * recordNumber, area and settlementUnit identify one contract together, so recordNumber R,
     * area A and settlementUnit S give path R with query values area=A and settlementUnit=S.
     * Getters that take this trio need all three to match.
     */
    @GET("{recordNumber}")
    Object getContractDetails(@Path("recordNumber") String recordNumber, @Query("area") String area, @Query("settlementUnit") String settlementUnit, Continuation<? super ContractDetailsDto> continuation);

    @GET("phone-number")
    Object getPhoneNumber(Continuation<? super CustomerPhoneNumberDto> continuation);

    /**
     * Same trio as the details call, under the withOfferCalculator subpath.
     */
    @GET("{recordNumber}/withOfferCalculator")
    Object getEnergyAssistant(@Path("recordNumber") String recordNumber, @Query("area") String area, @Query("settlementUnit") String settlementUnit, Continuation<? super GetContactCalculatorDto> continuation);

    @GET("simple/with-phone-number")
    Object getContractsSimpleWithPhoneNumber(Continuation<? super List<PhoneContractDto>> continuation);

    /**
     * Updates take only recordNumber in the path and send no area or settlementUnit values. Each
     * one pairs its own request type with a matching response type.
     */
    @POST("{recordNumber}/phone-number")
    Object updatePhoneNumber(@Path("recordNumber") String recordNumber, @Body PhoneNumberChangeRequest request, Continuation<? super PhoneNumberChangeResponse> continuation);

    /**
     * Returns a list, since a contract may have more than one payment account.
     */
    @GET("{recordNumber}/payment-accounts")
    Object getPaymentAccount(@Path("recordNumber") String recordNumber, @Query("area") String area, @Query("settlementUnit") String settlementUnit, Continuation<? super List<InvoicePaymentAccountDto>> continuation);

    @POST("{recordNumber}/correspondence-address")
    Object updateContractAddressData(@Path("recordNumber") String recordNumber, @Body AddressChangeRequest request, Continuation<? super AddressChangeResponse> continuation);

    @POST("{recordNumber}/update-name")
    Object updateContractName(@Path("recordNumber") String recordNumber, @Body ChangeCustomNameRequest request, Continuation<? super ChangeCustomNameResponse> continuation);

    /**
     * Like the other updates, the new value goes only in the body and the path holds just the
     * record number.
     */
    @POST("{recordNumber}/email-address")
    Object updateEmail(@Path("recordNumber") String recordNumber, @Body EmailAddressChangeRequest request, Continuation<? super EmailAddressChangeResponse> continuation);
}
