/*
 * Declares address lookups: cities for a postal code, and streets for a name plus a numeric id,
 * each returned as a ContractList.
 */
package pl.welnolia.mtauron.data.repository;

import coroutines.Continuation;

import collections.ContractList;

public interface AddressRepository {

    Object getCityByPostalCode(String postalCode, Continuation<? super ContractList> continuation);

    Object getStreetById(String street, int id, Continuation<? super ContractList> continuation);
}
