package pl.welnolia.mtauron.ui.remarks

import nd.n_2
import pl.welnolia.mtauron.base.MvpView

interface RemarksView : MvpView {

    /**
     * observables
     */
    fun closedClicked(): n_2<Any>
    /**
     * Emits the reply checkbox state; true shows the feedback inputs.
     */
    fun clickFeedbackCheckBox(): n_2<Boolean>

    fun closeView()

    fun showFeedbackPart()
    fun hideFeedbackPart()
    fun moveToEmailField()
}
