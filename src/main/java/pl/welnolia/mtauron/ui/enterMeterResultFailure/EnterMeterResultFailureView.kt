/*
 * Try-again click stream and return command that the failure presenter uses.
 */
package pl.welnolia.mtauron.ui.enterMeterResultFailure

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView

interface EnterMeterResultFailureView : MvpView {

    fun tryAgainButtonClicked(): Observable<Any>

    fun backToEnterMeterFragment()
}
