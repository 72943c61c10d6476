/*
 * Drives the landing screen. It picks a random animation, supplies the POK web view URL from the
 * data source, and turns the view's click streams into navigation. Attaching a view subscribes to
 * the three button streams and adds each subscription to the inherited composite disposable. The
 * login click chooses between PIN login and full login from the user session state.
 */
package pl.welnolia.mtauron.ui.landingScreen

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.getRandomElement
import pl.welnolia.mtauron.data.DataSourceProvider
import io.reactivex.rxkotlin.addTo

class LandingScreenPresenter(
    val userSession: IUserSession,
    private val dataSourceProvider: DataSourceProvider
) : BasePresenter<LandingScreenView>() {

    fun getOpenPOKWebViewUrl(): String {
        return dataSourceProvider.dataSource.getOpenPOKWebViewUrl()
    }

    fun setRandomAnimation() {
        view?.showLandingScreenAnimation(landingScreenAnimationFilesName.getRandomElement())
    }

    /**
     * If no view is attached, each chain stops at the first null and nothing subscribes. Each call
     * adds three new subscriptions, so it runs once per attach.
     */
    fun subscribeToUiEvents() {
        // login click
        view
                ?.startLoginViewClickObservable()
                ?.subscribe { handleLoginButtonClicked() }
                ?.let { it.addTo(subscriptionCompositeDisposable) }

        // register click
        view
                ?.startRegisterViewClickObservable()
                ?.subscribe { view?.openRegisterIntroView() }
                ?.let { it.addTo(subscriptionCompositeDisposable) }

        // demo version button click
        view
                ?.startDemoVersionViewClickObservable()
                ?.subscribe { view?.openDemoVersion() }
                ?.let { it.addTo(subscriptionCompositeDisposable) }
    }

    override fun attachView(view: LandingScreenView) {
        super.attachView(view)
        subscribeToUiEvents()
    }

    private fun handleLoginButtonClicked() {
        if (shouldOpenPinView()) {
            view?.openPinLoginView()
        } else {
            view?.openLoginView()
        }
    }

    /**
     * PIN login needs all three conditions. For example, a configured but blocked PIN falls back
     * to full login.
     */
    private fun shouldOpenPinView(): Boolean =
        userSession.isPinConfigured() && !userSession.isPinBlocked() && !userSession.isFullLoginRequired()
}
