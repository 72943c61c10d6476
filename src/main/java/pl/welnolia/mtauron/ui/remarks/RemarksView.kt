/*
 * Commands and event streams the remarks screen gives its presenter: close and reply checkbox
 * events, closing, and toggling reply fields.
 */
package pl.welnolia.mtauron.ui.remarks

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView

interface RemarksView : MvpView {

    /**
     * observables
     */
    fun closedClicked(): Observable<Any>
    fun clickFeedbackCheckBox(): Observable<Boolean>

    fun closeView()

    fun showFeedbackPart()
    fun hideFeedbackPart()
    fun moveToEmailField()
}
