/*
 * Declares a single lookup that returns the Balance for a customer number string.
 */
package pl.welnolia.mtauron.data.repository;

import coroutines.Continuation;

import pl.welnolia.mtauron.features.main.balanceDetails.models.Balance;

public interface BalanceRepository {

    Object getBalance(String customerNumber, Continuation<? super Balance> continuation);
}
