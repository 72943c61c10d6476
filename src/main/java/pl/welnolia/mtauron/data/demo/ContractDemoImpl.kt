/*
 * Demo contract source that answers each read from its own JSON asset under Contracts through the
 * injected parser. List getters use readListFromAssets; single-object getters use readFromAssets
 * wrapped in requireNotNull, so a null parse result becomes an IllegalArgumentException. The
 * update calls are no-ops and change nothing the getters return.
 */
package pl.welnolia.mtauron.data.demo

import pl.welnolia.apimodels.api.BaseContractDto
import pl.welnolia.apimodels.api.ContractDetailsDto
import pl.welnolia.apimodels.api.ContractsWithCustomerDataDto
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto
import pl.welnolia.apimodels.api.InvoicePaymentAccountDto
import pl.welnolia.apimodels.api.PhoneContractDto
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.data.source.demo.ContractDemo

class ContractDemoImpl(
    private val jsonParser: JsonParser
) : ContractDemo {

    override fun getContractsSimple(): List<BaseContractDto> {
        return jsonParser.readListFromAssets(
            "Contracts/getSimpleContracts.json",
            BaseContractDto::class.java
        )
    }

    override fun getContractsSimpleWithPhoneNumber(): List<PhoneContractDto> {
        return jsonParser.readListFromAssets(
            "Contracts/getPhoneContractDto.json",
            PhoneContractDto::class.java
        )
    }

    override fun getContractsWithCustomerData(): ContractsWithCustomerDataDto {
        return requireNotNull(
            jsonParser.readFromAssets("Contracts/getContracts.json", ContractsWithCustomerDataDto::class.java)
        )
    }

    /**
     * No-op, so getCustomerPhoneNumber and getContractsWithCustomerData keep returning the
     * unchanged asset data afterwards.
     */
    override fun updateEmail() = Unit

    override fun updatePhoneNumber() = Unit

    override fun updateContractAddressData() = Unit

    /**
     * Takes no identifier, so every caller gets the same details object whichever contract it
     * means.
     */
    override fun getContractDetails(): ContractDetailsDto {
        return requireNotNull(
            jsonParser.readFromAssets("Contracts/getContractsDetails.json", ContractDetailsDto::class.java)
        )
    }

    override fun getCustomerPhoneNumber(): CustomerPhoneNumberDto {
        return requireNotNull(
            jsonParser.readFromAssets("Contracts/getCustomerPhoneNumber.json", CustomerPhoneNumberDto::class.java)
        )
    }

    /**
     * Returns the accounts list exactly as parsed, whatever its length in the asset.
     */
    override fun getPaymentAccount(): List<InvoicePaymentAccountDto> {
        return jsonParser.readListFromAssets(
            "Contracts/getPaymentAccounts.json",
            InvoicePaymentAccountDto::class.java
        )
    }
}
