package pl.welnolia.mtauron.ui.landingScreen

import nd.n_2
import pl.welnolia.mtauron.base.MvpView

/**
 * The presenter subscribes to the three click streams when this view is attached.
 */
interface LandingScreenView : MvpView {
    fun openDemoVersion()
    fun openLoginView()
    fun openPinLoginView()
    fun openRegisterIntroView()
    fun showLandingScreenAnimation(animationFile: String)
    fun startDemoVersionViewClickObservable(): n_2<Any>
    fun startLoginViewClickObservable(): n_2<Any>
    fun startRegisterViewClickObservable(): n_2<Any>
}
