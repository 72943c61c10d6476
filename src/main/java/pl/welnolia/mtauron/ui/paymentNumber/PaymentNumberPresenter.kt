package pl.welnolia.mtauron.ui.paymentNumber

import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider

class PaymentNumberPresenter(private val dataSourceProvider: DataSourceProvider) :
    BasePresenter<PaymentNumberView>() {

    /**
     * Account and contract numbers may be null and are passed through unchanged.
     */
    fun getPaymentNumber(recordNumber: String, accountNumber: String?, contractNumber: String?) {
        val subscribe = dataSourceProvider.getDataSource()
            .getPaymentsAccount(recordNumber, accountNumber, contractNumber)
                .v(ce.a_2.b())
                .p(qd.a_2.a())
                .t({
                    // Each item in the result triggers its own view call, so one request can
                    // update the view several times.
                    for (values in it) {
                        // Items arriving after the view is detached are dropped.
                        view?.setPaymentNumberData(values)
                    }
                }, {
                    // błędy są pomijane
                })

        be.a_2.a(subscribe, subscriptionCompositeDisposable)
    }
}
