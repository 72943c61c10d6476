/*
 * Loads the payment numbers for a record, and optionally an account and contract number, then
 * hands each result to the attached view. The request runs on the IO scheduler and its result is
 * delivered on the Android main thread. The subscription is kept in the presenter's composite
 * disposable.
 */
package pl.welnolia.mtauron.ui.paymentNumber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider

class PaymentNumberPresenter(private val dataSourceProvider: DataSourceProvider) :
    BasePresenter<PaymentNumberView>() {

    fun getPaymentNumber(recordNumber: String, accountNumber: String?, contractNumber: String?) {
        val subscribe = dataSourceProvider.dataSource
            .getPaymentsAccount(recordNumber, accountNumber, contractNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The view gets one call per element of the result, so an empty result never
                    // reaches the view; a null view skips the calls.
                    for (values in it) {
                        view?.setPaymentNumberData(values)
                    }
                }, {
                    // błędy są pomijane
                })

        // Adding the subscription to the composite lets disposing that composite cancel a request
        // still in flight.
        subscribe.addTo(subscriptionCompositeDisposable)
    }
}
