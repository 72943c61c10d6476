/*
 * Declares contract operations: simple contract lists, contracts with customer objections, details
 * for one contract, and updates to its name, address, phone number and email. Calls aimed at one
 * contract identify it by CustomerIDNumbers. The simple list comes in three forms: a one-shot read
 * whose source a SourceDeciderModel decides, a Flow, and a variant with phone numbers. A separate
 * call clears the local contracts.
 */
package pl.welnolia.mtauron.data.repository;

import lang.UnitValue;

import coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import pl.welnolia.mtauron.data.SourceDeciderModel;
import pl.welnolia.mtauron.data.model.EnergyAssistantInfo;
import pl.welnolia.mtauron.domain.model.ContractsWithCustomerObjections;
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers;
import pl.welnolia.mtauron.domain.model.CustomerPhoneNumber;
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.models.Country;
import pl.welnolia.mtauron.features.main.contractDetails.models.ContractDetails;

import collections.ContractList;

public interface ContractRepository {

    Object clearLocalBaseContracts(Continuation<? super UnitValue> continuation);

    Object getContractsSimple(SourceDeciderModel sourceDeciderModel, Continuation<? super ContractList> continuation);

    /**
     * Unlike getContractsSimple, this takes no SourceDeciderModel and hands back a raw Flow whose
     * element type is not declared here. Getting the Flow is itself a call that goes through a
     * continuation.
     */
    Object getContractsSimpleFlow(Continuation<? super Flow> continuation);

    Object getContractsSimpleWithPhoneNumber(Continuation<? super ContractList> continuation);

    Object getContractsWithCustomerData(Continuation<? super ContractsWithCustomerObjections> continuation);

    Object getContractDetails(CustomerIDNumbers customerIDNumbers, Continuation<? super ContractDetails> continuation);

    Object updateContractName(String name, CustomerIDNumbers customerIDNumbers, Continuation<? super UnitValue> continuation);

    /**
     * Carries a country and a separate mailing country next to the street, postal code and city,
     * all applied to the contract chosen by CustomerIDNumbers.
     */
    Object updateContractAddressData(String street, Country country, Country mailingCountry, String postalCode, String city, CustomerIDNumbers customerIDNumbers, Continuation<? super UnitValue> continuation);

    Object getPaymentAccount(CustomerIDNumbers customerIDNumbers, Continuation<? super ContractList> continuation);

    Object getPhoneNumber(Continuation<? super CustomerPhoneNumber> continuation);

    Object updatePhoneNumber(CustomerIDNumbers customerIDNumbers, String phoneNumber, Continuation<? super UnitValue> continuation);

    Object getEnergyAssistant(CustomerIDNumbers customerIDNumbers, Continuation<? super EnergyAssistantInfo> continuation);

    Object updateEmail(String email, CustomerIDNumbers customerIDNumbers, Continuation<? super UnitValue> continuation);
}
