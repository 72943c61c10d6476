/*
 * Declares the contract that the main screen must fulfil so that its presenter can drive it, on
 * top of the base view and payment contracts it extends. Methods returning Observable<Any> expose
 * user clicks for the presenter to subscribe to. The remaining methods are commands the presenter
 * calls back with, such as opening screens, dialogs or the dialler, toggling the flashlight and
 * registering push tokens.
 */
package pl.welnolia.mtauron.ui.main

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.contract.CustomerPhoneNumberDto
import pl.welnolia.mtauron.ui.paymentsView.PaymentActivity

interface MainActivityView : MvpView, PaymentActivity {

    fun handleOrderService(isEnabled: Boolean)

    fun checkCameraPermission()

    fun registerHuaweiToken()

    fun registerFirebaseToken()

    fun closeButtonClick()

    fun changeTitle(text: String)

    fun handleRenewalInfo(show: Boolean)

    fun handleTooltipClicked()

    fun setFlashlightIconActiveState(isActive: Boolean)

    fun turnFlashlightOn()

    fun turnFlashlightOff()

    fun logoutView()

    fun openOrderCallActivity()

    /**
     * Each emission is one click, and the emitted value carries no meaning; subscribers react only
     * to the event.
     */
    fun onHelpdeskPhoneNumbersCloseButtonClicked(): Observable<Any>

    fun showCollectPhoneDialog(customerPhoneNumberDto: CustomerPhoneNumberDto)

    fun showCollectPhoneEmptyDialog()

    fun openHelpdeskPhoneNumbersView()

    fun onHelpdeskPOKButtonClicked(): Observable<Any>

    fun onHelpdeskPhoneNumbersButtonClicked(): Observable<Any>

    fun onTooltipButtonClicked(): Observable<Any>

    fun callNumber(phoneNumber: String)

    fun openWebView(address: String)

    /**
     * Unlike openWebView, the caller must supply a token alongside the address.
     */
    fun openWebViewWithToken(address: String, token: String)
}
