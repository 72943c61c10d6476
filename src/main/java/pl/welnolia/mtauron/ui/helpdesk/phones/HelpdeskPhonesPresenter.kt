/*
 * Loads the helpdesk numbers and turns view events back into view calls. Attaching subscribes to
 * the close-button stream. getPhoneNumbers fetches on the IO scheduler and delivers on the main
 * thread. setupOnNumberClicked maps each clicked entry to a permission request for its number.
 * Every subscription is added to subscriptionCompositeDisposable, and errors are only printed.
 */
package pl.welnolia.mtauron.ui.helpdesk.phones

import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.helpdesk.HelpdeskPhoneNumberDto
import io.reactivex.android.schedulers.AndroidSchedulers

class HelpdeskPhonesPresenter(private val dataSourceProvider: DataSourceProvider): BasePresenter<HelpdeskPhonesView>() {
    override fun attachView(view: HelpdeskPhonesView) {
        super.attachView(view)
        subscribeToCloseButtonClick()
    }

    private fun subscribeToCloseButtonClick(){
        view?.apply {
            // If the view returns no stream, the safe calls skip subscribing, so the close button
            // does nothing.
            onCloseButtonClicked()?.subscribe{ view?.closeView() }?.addTo(subscriptionCompositeDisposable)
        }
    }

    fun getPhoneNumbers(){
        dataSourceProvider
            .dataSource
            .getHelpdeskPhoneNumbers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> view?.setPhoneNumbers(result)}, { it.printStackTrace() }).addTo(subscriptionCompositeDisposable)
    }

    fun setupOnNumberClicked(numberClickedObservable: PublishSubject<HelpdeskPhoneNumberDto>){
        numberClickedObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ phoneNumber ->
                view?.requestCallingPermission(phoneNumber.number)
            }, { it.printStackTrace() }).addTo(subscriptionCompositeDisposable)
    }
}
