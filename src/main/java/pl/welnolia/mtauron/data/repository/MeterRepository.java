/*
 * Declares meter reads: the list of all meters, and the MeterDetails for one contract identified
 * by CustomerIDNumbers.
 */
package pl.welnolia.mtauron.data.repository;

import coroutines.Continuation;

import pl.welnolia.mtauron.domain.model.CustomerIDNumbers;
import pl.welnolia.mtauron.domain.model.meterDetails.MeterDetails;

import collections.ContractList;

public interface MeterRepository {

    Object getMeters(Continuation<? super ContractList> continuation);

    Object getMeterDetails(CustomerIDNumbers customerIDNumbers, Continuation<? super MeterDetails> continuation);
}
