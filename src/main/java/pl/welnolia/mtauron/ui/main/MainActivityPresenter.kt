/*
 * Drives the main screen: it runs data-source requests on the IO scheduler, delivers results on
 * the Android main thread and passes them to the attached view. The view may be null, so every
 * view call is made with view?. and is skipped when no view is attached. Each subscription is
 * added to the inherited subscriptionCompositeDisposable. Push-device registration keeps its
 * pending token, registered token and a generated device id in the user session. The collect-phone
 * dialog appears only after two time gates and the server's answer all allow it, and flashlight
 * commands are chosen from the isFlashlightOn flag.
 */
package pl.welnolia.mtauron.ui.main

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.NotificationConfig
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.convertToDdMmYyDate
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.contract.CustomerPhoneNumberDto
import pl.welnolia.mtauron.utils.getDatePlusGivenMonths
import java.util.Date
import java.util.UUID

class MainActivityPresenter(
    private val userSession: IUserSession,
    private val dataSourceProvider: DataSourceProvider
) : BasePresenter<MainActivityView>() {

    /**
     * Not changed anywhere in this class; toggleFlashlight and refreshFlashlight only read it.
     */
    var isFlashlightOn = false

    override fun attachView(view: MainActivityView) {
        // setupObservables reads view, so it runs after super.attachView; if no view is available,
        // nothing is subscribed.
        super.attachView(view)
        setupObservables()
    }

    fun checkRegisteredToken(): String? = userSession.getDeviceTokenToRegister()

    /**
     * With a stored pending token, registers it directly; otherwise asks the view to obtain a
     * Firebase or Huawei push token instead.
     */
    fun registerDevice(isFirebase: Boolean) {
        checkRegisteredToken()?.let { tokenToRegister ->
            registerDevice(tokenToRegister, isFirebase)
        } ?: run {
            if (isFirebase)
                view?.registerFirebaseToken() else view?.registerHuaweiToken()
        }
    }

    /**
     * On error the request is resubscribed up to REGISTER_DEVICE_RETRY_COUNT times, then the error
     * is dropped. Only on success is the pending token cleared and saved as registered, so a
     * failed attempt leaves it pending for the next registerDevice(isFirebase) call.
     */
    fun registerDevice(tokenToRegister: String, isFirebase: Boolean) {
        val deviceId = getDeviceId()
        dataSourceProvider.dataSource.registerDevice(
            token = tokenToRegister,
            deviceId = deviceId,
            isFirebase = isFirebase,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(REGISTER_DEVICE_RETRY_COUNT)
            .subscribe({
                userSession.clearDeviceTokenToRegister()
                userSession.saveDeviceTokenRegistered(tokenToRegister)
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    /**
     * Generates a random UUID on first use and stores it, so later registrations send the same id.
     */
    private fun getDeviceId() =
        userSession.getDeviceId() ?: run {
            val newDeviceId = UUID.randomUUID().toString()
            userSession.saveDeviceId(newDeviceId)
            newDeviceId
        }

    fun checkAccountInformation() {
        dataSourceProvider.dataSource.getAccountInformation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Missing flags count as false.
                view?.handleOrderService(it.hasTechnicianService ?: false)
                view?.handleRenewalInfo(it.canRenew ?: false)
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    fun getSearchPlannedOffLink() {
        // Single.just takes an already computed value, so the link is read on the calling thread;
        // the chain only hands it to the view on the main thread.
        Single.just(dataSourceProvider.dataSource.getSearchPlannedOffLink())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.openWebView(it)
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    fun getServicePhoneNumber() {
        dataSourceProvider.dataSource.getServicePhoneNumber()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.callNumber(it)
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    fun checkCustomerPhoneNumber() {
        // With no stored first-login date, now is used, the difference is about zero and that gate
        // blocks; with no dismiss date, 0L is used, the difference is large and that gate stays
        // open.
        if (isBeforeRequiredDaysAfterFirstLogin() || isBeforeRequiredDaysAfterPopup()) return

        dataSourceProvider.dataSource.getCustomerPhoneNumber()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handlePhoneResult(it)
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    private fun handlePhoneResult(result: CustomerPhoneNumberDto) {
        // cantChangePhone rejects any canChange other than true and a number changed too recently;
        // a null contract count below counts as zero, so no dialog is shown.
        if (result.cantChangePhone()) return

        if ((result.numberOfContracts ?: 0) > 0 && result.canChange == true) {
            prepareCollectPhoneDialog(result)
        }
    }

    private fun CustomerPhoneNumberDto.cantChangePhone() =
        canChange != true || isBeforeRequiredDaysAfterChange(lastUpdateDate)

    private fun isBeforeRequiredDaysAfterChange(dateString: String?): Boolean {
        val currentDate = Date().time
        val changeDate = dateString?.convertToDdMmYyDate()
        // the phone number may be changed again 12 months after the last change
        val changeDatePlusMonths = changeDate?.getDatePlusGivenMonths(NotificationConfig.MONTHS_AFTER_NUMBER_CHANGE)
        // A null date string yields 0L, a positive difference and false, so the change is allowed.
        // Example: if the waiting period ends ten days from now, the difference is negative and
        // the result is true.
        return (currentDate - (changeDatePlusMonths?.time ?: 0L)) < 0
    }

    // 604800000 ms = 7 days
    private fun isBeforeRequiredDaysAfterFirstLogin(): Boolean =
        (Date().time - (userSession.firstLoginDate()?.time ?: Date().time)) < NotificationConfig.ONE_WEEK_VALIDITY_TIME

    // 7776000000 ms = 90 days
    private fun isBeforeRequiredDaysAfterPopup(): Boolean =
        (Date().time - (userSession.collectPhoneDismissDate()?.time ?: 0L)) < NotificationConfig.COLLECT_NUMBER_AFTER_DISMISS_VALIDITY_TIME

    private fun prepareCollectPhoneDialog(customerPhoneNumber: CustomerPhoneNumberDto) {
        // Both null and an empty string count as no number and get the empty variant of the
        // dialog.
        if (customerPhoneNumber.phoneNumber.isNullOrEmpty()) {
            view?.showCollectPhoneEmptyDialog()
        } else {
            view?.showCollectPhoneDialog(customerPhoneNumber)
        }
    }

    /**
     * Only turns the light on; when the flag is false, nothing is sent to the view.
     */
    fun refreshFlashlight() {
        if (isFlashlightOn) {
            view?.turnFlashlightOn()
        }
    }

    fun toggleFlashlight() {
        // The on/off command is chosen from the flag before any change, and the icon then gets the
        // flag as it stands after the view call.
        toggleFlashlightState()
        toggleFlashlightButton()
    }

    private fun setupObservables() {
        subscribeToPhoneNumbersClose()
        subscribeToTooltipClicked()
    }

    private fun subscribeToPhoneNumbersClose() {
        view?.onHelpdeskPhoneNumbersCloseButtonClicked()
            ?.subscribe {
                view?.closeButtonClick()
            }
            ?.addTo(subscriptionCompositeDisposable)
    }


    private fun subscribeToTooltipClicked() {
        view?.onTooltipButtonClicked()
            ?.subscribe {
                view?.handleTooltipClicked()
            }
            ?.addTo(subscriptionCompositeDisposable)
    }

    private fun toggleFlashlightButton() {
        view?.setFlashlightIconActiveState(isFlashlightOn)
    }

    private fun toggleFlashlightState() {
        if (isFlashlightOn) {
            view?.turnFlashlightOff()
        } else {
            view?.turnFlashlightOn()
        }
    }

    fun getReportAccidentLink() {
        // As with the planned-off link, the value is read before the Single is built.
        Single.just(dataSourceProvider.dataSource.getReportAccidentLink())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.openWebView(it)
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    fun openWebViewWithToken(url: String) {
        // The order of observeOn and subscribeOn does not change threads here: the token request
        // still runs on IO and the result arrives on the main thread. A null token opens nothing.
        dataSourceProvider.dataSource.getWebViewToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.token?.let { token: String ->
                    view?.openWebViewWithToken(url, token)
                }
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    fun markPushNotificationAsViewed(notificationId: String) {
        // No main-thread hop because nothing reaches the view, and both success and error are
        // ignored.
        dataSourceProvider.dataSource.markPushNotificationAsViewed(notificationId)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    fun getUserEmail(): String? = userSession.getUserEmail()

    fun getOpenPOKWebViewUrl() = dataSourceProvider.dataSource.getOpenPOKWebViewUrl()

    companion object {
        // Three retries allow up to four registration attempts in total.
        const val REGISTER_DEVICE_RETRY_COUNT: Long = 3
    }

}
