/*
 * Links the account screen's clicks to navigation decisions, using data fetched once on attach.
 * attachView first subscribes to the view's click streams and then requests the customer's phone
 * number. Those results are cached in phoneNumber and contractCounts, which later clicks read. All
 * subscriptions go into the shared composite disposable so they can be released together.
 */
package pl.welnolia.mtauron.ui.myAccount

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

class MyAccountPresenter(private val dataSourceProvider: DataSourceProvider):BasePresenter<MyAccountView>() {

    var phoneNumber: String = ""
    /**
     * Stays 0 until the request succeeds, and while it is 0 a contract details click does nothing.
     */
    var contractCounts: Int = 0
    var customerIDNumbers: CustomerIDNumbers? = null
    override fun attachView(view: MyAccountView) {
        super.attachView(view)
        subscribeToUIEvents()
        checkPhoneNumber()
    }
    private fun subscribeToUIEvents() {
        view?.onCloseButtonClicked()?.subscribe {
            view?.closeView()
        }?.addTo(subscriptionCompositeDisposable)

        view?.onUpdatePhoneButtonClicked()?.subscribe {
            view?.openUpdatePhoneView(contractCounts, phoneNumber)
        }?.addTo(subscriptionCompositeDisposable)

        view?.onContractDetailsClicked()?.subscribe {
            // For example, a count of 3 opens the PPE list and a count of 1 opens details
            // directly. Zero or a negative count matches no branch.
            when {
                contractCounts > 1 -> view?.openPPEListView()
                contractCounts == 1 -> view?.openContractDetails()
            }
        }?.addTo(subscriptionCompositeDisposable)
    }

    fun checkPhoneNumber() {
        dataSourceProvider.dataSource.getCustomerPhoneNumber()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null field in the response leaves the earlier cached value untouched.
                it.phoneNumber?.let { phoneNumber = it }
                it.numberOfContracts?.let { contractCounts = it }
            },{})
            .addTo(subscriptionCompositeDisposable)
    }
}
