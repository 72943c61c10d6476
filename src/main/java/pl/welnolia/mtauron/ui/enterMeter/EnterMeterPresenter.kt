/*
 * Presenter for the meter-entry screen. Once a view is attached, it subscribes to the view's
 * send-usage clicks and flashlight events. It also loads meter details and posts usage readings
 * through the data source, running network work on the io scheduler and delivering results on the
 * Android main thread. Every subscription is added to subscriptionCompositeDisposable. Each view
 * call goes through view?., so nothing reaches the view when none is attached.
 */
package pl.welnolia.mtauron.ui.enterMeter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateRequest
import pl.welnolia.mtauron.utils.getHttpErrorObject
import pl.welnolia.mtauron.utils.isNotAccaptableError

class EnterMeterPresenter (
        private val dataSourceProvider: DataSourceProvider)
    : BasePresenter<EnterMeterView>() {

    /**
     * Forwards each flashlight button click to the view without switching threads.
     */
    private fun subscribeToFlashlightButtonClicked() {
        view?.onFlashlightButtonClicked()
                ?.subscribe {
                    view?.handleFlashlight()
                }
                ?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToFlashlightStateChange() {
        // Changes are subscribed on io and observed on the main thread, so the icon is always
        // updated on the main thread.
        view?.flashlightStateChange()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    view?.setFlashlightIconActiveState(it)
                }
                ?.addTo(subscriptionCompositeDisposable)
    }

    fun getMeterByCustomerNumber(customerIdNumbers: CustomerIDNumbers) {
        // Nothing is requested when recordNumber is null; area and settlementUnit are passed as
        // they stand.
        customerIdNumbers.recordNumber?.let {
            dataSourceProvider.dataSource.getMeterDetails(it,
                    customerIdNumbers.area,
                    customerIdNumbers.settlementUnit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( { dto ->
                        view?.setRootElement(dto)
                    },{

                    })
                    .addTo(subscriptionCompositeDisposable)
        }

    }

    fun sendUsage(usageReadingUpdateRequest: UsageReadingUpdateRequest){
        dataSourceProvider.dataSource.sendUsage(usageReadingUpdateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {response ->
                    view?.handleSuccessUsageSend(response)
                    view?.hideKeyboard()
                }, {e ->
                    if(e.isNotAccaptableError()){
                        view?.handleErrorUsageSend(e.getHttpErrorObject())
                    }
                    view?.hideKeyboard()
                })
                .addTo(subscriptionCompositeDisposable)
    }


    fun subscribeToUiEvents() {
        // Because observeOn is the main thread, sendUsage is called there, and sendUsage then does
        // its own io and main-thread scheduling.
        view?.sendUsageClicked()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe {
                sendUsage(it)
            }?.addTo(subscriptionCompositeDisposable)

        subscribeToFlashlightButtonClicked()
        subscribeToFlashlightStateChange()
    }

    override fun attachView(view: EnterMeterView) {
        super.attachView(view)
        subscribeToUiEvents()
    }
}
