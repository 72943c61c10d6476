/*
 * Declares one call that sends a ContractList for the contract identified by CustomerIDNumbers and
 * answers with a UsageReadingUpdateResponse.
 */
package pl.welnolia.mtauron.data.repository;

import coroutines.Continuation;

import pl.welnolia.mtauron.domain.model.CustomerIDNumbers;
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse;

import collections.ContractList;

public interface UsageRepository {

    Object sendUsage(CustomerIDNumbers customerIDNumbers, ContractList contractList, Continuation<? super UsageReadingUpdateResponse> continuation);
}
