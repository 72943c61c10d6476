package pl.welnolia.mtauron.ui.rateMe

import nd.n_2
import pl.welnolia.mtauron.base.MvpView

interface RateMeView: MvpView {

    fun closeClicked(): n_2<Any>

    fun rateClicked(): n_2<Any>

    fun neverShowAgainClicked(): n_2<Any>

    fun closeView()

    fun showRatingView()

    fun showNoMoreButton()

    /**
     * Called by the presenter after it handles the matching click.
     */
    fun onCloseClicked()

    fun onNeverShowAgainClicked()
}
