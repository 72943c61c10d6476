package pl.welnolia.mtauron.utils

import java.math.BigDecimal
import pl.teldator.autopay.sdk.model.APConfig
import pl.teldator.autopay.sdk.model.transaction.APTransactionData

/** The payment SDK's settings of a mock payment (PaymentStartType.mock): a test service and a fixed amount. */
object TransactionConfigHelper {
    val PAYMENT_VALUE: BigDecimal = BigDecimal("1.00")

    private const val MOCK_SERVICE_ID = "mock"

    fun createConfig() = APConfig(MOCK_SERVICE_ID)

    fun createTransactionData(amount: BigDecimal): APTransactionData.Builder = APTransactionData.Builder().setAmount(amount)
}
