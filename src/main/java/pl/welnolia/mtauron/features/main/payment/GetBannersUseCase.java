/*
 * Declares one invoke call that delivers PaymentBanners to the continuation argument and returns
 * an Object.
 */
package pl.welnolia.mtauron.features.main.payment;

import pl.welnolia.mtauron.features.main.payment.model.PaymentBanners;

public interface GetBannersUseCase {
	Object invoke(Z6.c_2<? super PaymentBanners> continuation);
}
