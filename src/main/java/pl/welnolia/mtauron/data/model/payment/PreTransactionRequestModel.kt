/*
 * Wraps a list of PaymentModel items in one data class.
 */
package pl.welnolia.mtauron.data.model.payment

import pl.welnolia.mtauron.payment.data.PaymentModel

data class PreTransactionRequestModel(
    val payments: List<PaymentModel>
)
