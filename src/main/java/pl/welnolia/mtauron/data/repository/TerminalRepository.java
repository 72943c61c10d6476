/*
 * Declares one read that returns the list of electric terminals.
 */
package pl.welnolia.mtauron.data.repository;

import coroutines.Continuation;

import collections.ContractList;

public interface TerminalRepository {

    Object getElectricTerminals(Continuation<? super ContractList> continuation);
}
