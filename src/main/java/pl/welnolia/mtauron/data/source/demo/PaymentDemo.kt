/*
 * Declares a read-only payment history list and two operations without parameters that return a
 * start-payment response, one for invoices and one for contracts.
 */
package pl.welnolia.mtauron.data.source.demo

import pl.welnolia.apimodels.api.PaymentHistoryItemDetailsDto
import pl.welnolia.apimodels.api.StartPaymentResponse

internal interface PaymentDemo {

    val paymentArchive: List<PaymentHistoryItemDetailsDto>

    fun startPreTransactionInvoice(): StartPaymentResponse

    fun startPreTransactionContract(): StartPaymentResponse

}
