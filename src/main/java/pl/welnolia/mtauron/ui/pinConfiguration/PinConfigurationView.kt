/*
 * The contract between presenter and activity: the activity supplies the two inputs' PIN subjects
 * and receives focus, mismatch, touch and success callbacks.
 */
package pl.welnolia.mtauron.ui.pinConfiguration

import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.base.MvpView

interface PinConfigurationView : MvpView {
    fun onFirstTimePinEntered()
    fun onWrongPinRepeat()
    fun pinInputSubject(): PublishSubject<String>
    fun pinReapeatSubject(): PublishSubject<String>
    fun offTouchId()
    fun showPinConfiguredScreen()
}
