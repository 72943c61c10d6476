/*
 * The contract the landing activity fulfils for its presenter: navigation commands, an animation
 * setter, and three click streams that the presenter subscribes to on attach.
 */
package pl.welnolia.mtauron.ui.landingScreen

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView

interface LandingScreenView : MvpView {
    fun openDemoVersion()
    fun openLoginView()
    fun openPinLoginView()
    fun openRegisterIntroView()
    fun showLandingScreenAnimation(animationFile: String)
    fun startDemoVersionViewClickObservable(): Observable<Any>
    fun startLoginViewClickObservable(): Observable<Any>
    fun startRegisterViewClickObservable(): Observable<Any>
}
