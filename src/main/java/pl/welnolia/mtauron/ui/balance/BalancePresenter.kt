/*
 * Loads a customer's balance on the io scheduler and hands the result to the attached view on the
 * main thread.
 */
package pl.welnolia.mtauron.ui.balance

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider

class BalancePresenter(
    private val dataSourceProvider: DataSourceProvider
) : BasePresenter<BalanceView>() {

    fun downloadData(customerNumber: String) {
        dataSourceProvider
            .dataSource
            .getBalance(
                customerNumber
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Skipped when no view is attached. Errors go to an empty handler, so a failure
                // leaves the view unchanged.
                view?.setData(it)
            }, {})
            .addTo(subscriptionCompositeDisposable)
    }

}
