/*
 * Drives the order-call screen: it validates the typed phone number and agreement checkbox, keeps
 * the order button state in step with them, and sends the call order. Attaching a view subscribes
 * to the view's event streams. The agreement link, screen texts and stored phone number are
 * fetched on the io scheduler and delivered on the main thread. Every subscription goes into
 * subscriptionCompositeDisposable, and each view call goes through view?, so results that arrive
 * after detach are dropped.
 */
package pl.welnolia.mtauron.ui.orderCall

import io.reactivex.rxkotlin.addTo
import pl.welnolia.mtauron.app.Values
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.isInteger
import pl.welnolia.mtauron.data.DataSourceProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderCallPresenter(private val dataSourceProvider: DataSourceProvider) : BasePresenter<OrderCallView>() {

    private fun getAgreementDetailsUrl() {
        dataSourceProvider.dataSource.getOrderCallAgreementLink()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.openAgreementDetailsView(it)
            }, {
                view?.showError()
            })
            .addTo(subscriptionCompositeDisposable)
    }

    /**
     * Both conditions must hold. With no view attached, isAgreementSelected is not true, so the
     * result is false.
     */
    private fun isAllDataValid(phoneNumber: String?) = view?.isAgreementSelected() == true && isValidPhone(phoneNumber)

    /**
     * A null number, or one whose length is not exactly MAX_PHONE_LENGTH, fails before isInteger
     * is reached.
     */
    private fun isValidPhone(phoneNumber: String?) = phoneNumber != null && phoneNumber.length == Values.MAX_PHONE_LENGTH && isInteger(phoneNumber)

    private fun orderCall(phoneNumber: String?) {
        // The check is repeated here, so the request cannot go out with invalid data whatever the
        // button state is; it also lets the !! below rely on isValidPhone having rejected null.
        if (isAllDataValid(phoneNumber)) {
            dataSourceProvider.dataSource
                .orderFastCall(phoneNumber!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showSuccess() }, {
                    view?.showError()
                })
                .addTo(subscriptionCompositeDisposable)
        }
    }

    private fun setOrderButtonEnabled(enabled: Boolean) {
        view?.setOrderButtonEnabled(enabled)
    }

    private fun subscribeToUiEvents() {
        view?.phoneNumberChangesWatcher()
            ?.subscribe {
                val phoneNumber = it.editable().toString()
                // Feedback is given only once the text reaches full length, so a number still
                // being typed is not marked invalid.
                if (phoneNumber.length == Values.MAX_PHONE_LENGTH) {
                    view?.validatePhone(isValidPhone(phoneNumber))
                }
                // The button state is recomputed on every change, using the number as read back
                // from the view.
                setOrderButtonEnabled(isAllDataValid(view?.getPhoneNumber()))
            }
            ?.addTo(subscriptionCompositeDisposable)
        view?.toggleAgreement()
            ?.subscribe {
                setOrderButtonEnabled(isAllDataValid(view?.getPhoneNumber()))
            }
            ?.addTo(subscriptionCompositeDisposable)
        view?.onCloseButtonClicked()
            ?.subscribe {
                view?.closeView()
            }?.addTo(subscriptionCompositeDisposable)
        view?.onOrderCallButtonClicked()
            ?.subscribe {
                // In demo mode the request is replaced by a demo error.
                if(view?.isDemo()==true){
                    view?.showDemoError()
                }else {
                    orderCall(it)
                }
            }?.addTo(subscriptionCompositeDisposable)
        view?.onAgreementDetailsClicked()
            ?.subscribe {
                getAgreementDetailsUrl()
            }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * The stored number is prefilled only for authorized users; a failed fetch is ignored, and the
     * field keeps whatever it holds.
     */
    fun checkDefaultPhoneNumber() {
        if (view?.getIsAuthorized() == true) {
            dataSourceProvider.dataSource.getPhoneNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.setPhoneNumber(it.phoneNumber)
                }, {})
                .addTo(subscriptionCompositeDisposable)
        }
    }

    fun prepareTexts(){
        dataSourceProvider.dataSource.getOrderCallTextModel()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.setTexts(it)
            }, {
                view?.showError()
            })
            .addTo(subscriptionCompositeDisposable)
    }

    override fun attachView(view: OrderCallView) {
        // This runs first, so the view is set before subscribeToUiEvents reads it; otherwise every
        // view? call there would be skipped and no events would be bound.
        super.attachView(view)
        subscribeToUiEvents()
    }
}
