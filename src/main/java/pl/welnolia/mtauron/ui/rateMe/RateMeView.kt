/*
 * Contract between RateMePresenter and its dialog: three click streams go to the presenter, and it
 * calls back to close, open rating or reveal the button.
 */
package pl.welnolia.mtauron.ui.rateMe

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView

interface RateMeView: MvpView {

    fun closeClicked(): Observable<Any>

    fun rateClicked(): Observable<Any>

    fun neverShowAgainClicked(): Observable<Any>

    fun closeView()

    fun showRatingView()

    fun showNoMoreButton()

    fun onCloseClicked()

    fun onNeverShowAgainClicked()
}
