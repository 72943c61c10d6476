/*
 * Serializable value tying a customer number and document number to a BigDecimal amount.
 */
package pl.welnolia.mtauron.data.model.payment

import java.io.Serializable
import java.math.BigDecimal

data class PaymentInvoiceModel(
  val customerNumber: String,
  val documentNumber: String,
  val toPay: BigDecimal
): Serializable
