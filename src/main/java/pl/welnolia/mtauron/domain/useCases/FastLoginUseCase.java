/*
 * Takes a RegisterLoginModel and, in the shape of a Kotlin suspend call, completes the
 * Continuation with a ContractList.
 */
package pl.welnolia.mtauron.domain.useCases;

import kotlin.coroutines.Continuation;

import login.ContractList;

import pl.welnolia.mtauron.domain.model.RegisterLoginModel;

public interface FastLoginUseCase {
    Object invoke(RegisterLoginModel registerLoginModel, Continuation<? super ContractList> continuation);
}
