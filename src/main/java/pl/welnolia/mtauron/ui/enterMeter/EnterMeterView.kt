/*
 * Contract the enter-meter presenter uses to read click and flashlight streams from the screen and
 * to push meter details, send results and flashlight state back to it.
 */
package pl.welnolia.mtauron.ui.enterMeter

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.DomainServiceResult
import pl.welnolia.mtauron.data.model.meter.MeterDetailsDto
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateRequest
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateResponse

interface EnterMeterView: MvpView {

    /**
     * When this or flashlightStateChange returns null, the presenter skips that subscription.
     */
    fun onFlashlightButtonClicked(): Observable<Any>?
    fun setRootElement(meterDetails: MeterDetailsDto?)
    fun sendUsageClicked(): Observable<UsageReadingUpdateRequest>
    fun hideKeyboard()
    fun handleErrorUsageSend(domainServiceResult: DomainServiceResult)
    fun handleSuccessUsageSend(response: UsageReadingUpdateResponse)
    fun flashlightStateChange(): Observable<Boolean>?
    fun setFlashlightIconActiveState(activeState: Boolean)
    fun handleFlashlight()
}
