/*
 * Demo payment source: starting a contract or invoice payment always throws DemoException, while
 * payment history is read as a list from a JSON asset.
 */
package pl.welnolia.mtauron.data.demo

import pl.welnolia.apimodels.api.PaymentHistoryItemDetailsDto
import pl.welnolia.apimodels.api.StartPaymentResponse
import pl.welnolia.mtauron.core.exceptions.DemoException
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.data.source.demo.PaymentDemo

class PaymentDemoImpl(
    private val jsonParser: JsonParser
) : PaymentDemo {

    /**
     * Throws instead of returning, so a payment attempt in demo mode reaches the caller as
     * DemoException.
     */
    override fun startPreTransactionContract(): StartPaymentResponse {
        throw DemoException()
    }

    override fun startPreTransactionInvoice(): StartPaymentResponse {
        throw DemoException()
    }

    override fun getPaymentArchive(): List<PaymentHistoryItemDetailsDto> {
        return jsonParser.readListFromAssets(
            "Contracts/getPaymentArchive.json",
            PaymentHistoryItemDetailsDto::class.java
        )
    }
}
