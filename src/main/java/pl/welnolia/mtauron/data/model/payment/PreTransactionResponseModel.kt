/*
 * Holds a payment URL and a commission flag, and is Serializable so Java serialization can write
 * it.
 */
package pl.welnolia.mtauron.data.model.payment

import java.io.Serializable

data class PreTransactionResponseModel (
    val paymentUrl : String,
    val hasCustomerCommission : Boolean
) : Serializable  {
}
