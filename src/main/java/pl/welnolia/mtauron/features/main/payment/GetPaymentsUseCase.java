/*
 * Declares one invoke call that delivers a PaymentRequest to the continuation argument and returns
 * an Object.
 */
package pl.welnolia.mtauron.features.main.payment;

import pl.welnolia.mtauron.features.main.payment.model.PaymentRequest;

public interface GetPaymentsUseCase {
	Object invoke(Z6.c_2<? super PaymentRequest> continuation);
}
