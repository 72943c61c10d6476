/*
 * Contract between the quick-login settings screen and its presenter. It holds the input streams
 * and state flags the presenter reads, plus the commands the presenter issues to redraw the
 * switches or open other screens.
 */
package pl.welnolia.mtauron.ui.settings.easyLoginSettings

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView

interface EasyLoginSettingsView : MvpView {

    fun changePINClicked(): Observable<Any>


    fun switchPinClicked(): Observable<Boolean>

    val isTouchIdEnabled: Boolean

    fun switchTouchIdClicked(): Observable<Boolean>

    val isDemoVersion: Boolean


    fun openPinConfiguration()

    fun openUserVerificationView()

    fun openSettings()

    fun setPinConfigured()

    fun setPinNotConfigured()

    fun setTouchView(onOrOff: Boolean)

    fun displayDemoVersionPopup()

}
