/*
 * Collects auto-pay candidates from payment details: each payment is flattened out, keeps its own
 * customer number or takes its contract's, and only checked NOT_PAID payments are kept.
 */
@file:JvmName("PaymentDetailsKt")

package pl.welnolia.mtauron.features.dashboard.payment.model

import U6.t_2
import Z7.b_2
import a8.i_2
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PaymentStatus

fun b_2<PaymentDetails>?.getPaymentsForAutoPay(): b_2<PaymentModel> =
	if (this.isNullOrEmpty()) {
		// Null or empty input returns i_2.c directly, with no mapping.
		i_2.c
	} else {
		t_2.O(
			this
				.map { paymentDetails ->
					paymentDetails.payments.map { paymentModel ->
						paymentModel.copy(
							customerNumber = paymentModel.customerNumber ?: paymentDetails.customerIDNumbers?.customerNumber,
						)
					}
				}.flatten()
				.filter { it.checked && it.status == PaymentStatus.NOT_PAID },
		)
	}
