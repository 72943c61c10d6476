/*
 * Single-method contract whose invoke takes a Continuation typed for a g_2 result and returns
 * Object.
 */
package pl.welnolia.mtauron.features.main.paymentList;

import coroutines.Continuation;

import kotlinx.coroutines.flow.g_2;

public interface GetPaymentListUseCase {
    Object invoke(Continuation<? super g_2> continuation);
}
