// Stand-in for the payment gateway SDK's transaction data (the SDK is not served by any registry);
// written from its caller, the app's utils/TransactionConfigHelper.
package pl.teldator.autopay.sdk.model.transaction

import java.math.BigDecimal

/** What a transaction started by the SDK pays. */
class APTransactionData(val amount: BigDecimal) {
    class Builder {
        private var amount = BigDecimal.ZERO

        fun setAmount(amount: BigDecimal) = apply { this.amount = amount }

        fun build() = APTransactionData(amount)
    }
}
