/*
 * Three required strings identify a record, while the three payment fields default to null; the
 * class implements Serializable.
 */
package pl.welnolia.mtauron.data.model.payment

import java.io.Serializable
import java.math.BigDecimal

data class PaymentContractModel(
    val recordNumber: String,
    val area: String,
    val settlementUnit: String,
    val currentPaymentIncluded: Boolean? = null,
    val currentPayment: BigDecimal? = null,
    val overduePayment: BigDecimal? = null
) : Serializable
