package pl.welnolia.mtauron.ui.settings.easyLoginSettings

import nd.n_2
import pl.welnolia.mtauron.base.MvpView

interface EasyLoginSettingsView : MvpView {

    fun changePINClicked(): n_2<Any>


    fun switchPinClicked(): n_2<Boolean>

    /**
     * True only with fingerprint hardware and at least one enrolled fingerprint.
     */
    val isTouchIdEnabled: Boolean

    fun switchTouchIdClicked(): n_2<Boolean>

    val isDemoVersion: Boolean


    fun openPinConfiguration()

    fun openUserVerificationView()

    fun openSettings()

    fun setPinConfigured()

    fun setPinNotConfigured()

    /**
     * Passing true also unchecks the PIN switch.
     */
    fun setTouchView(onOrOff: Boolean)

    fun displayDemoVersionPopup()

}
