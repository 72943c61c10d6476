/*
 * Drives the about-application screen by answering the view's click streams once it is attached.
 * Network work runs on the io scheduler with results on the main thread, and every subscription
 * goes into subscriptionCompositeDisposable. The local user data is cleared after the unregister
 * request whether it succeeds or fails.
 */
package pl.welnolia.mtauron.ui.aboutApplication

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider

class AboutApplicationPresenter(
        private val userSession: IUserSession,
        private val dataSourceProvider: DataSourceProvider,
) : BasePresenter<AboutApplicationView>() {

    private fun clearUserData() {
        userSession.clearUserData()
    }

    /**
     * Clears the session before telling the view to log out. Both outcomes of unRegisterDevice
     * reach this method.
     */
    private fun handleUnregister() {
        clearUserData()
        view?.logoutView()
    }

    private fun removeAccount() {
        // The link is read when removeAccount runs. The error handler does nothing, so the view is
        // asked to open a page only when a link is emitted.
        Single.just(dataSourceProvider.dataSource.removeAccountLink)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ removeAccountLink ->
                    view?.openRemoveAccountWebView(removeAccountLink)
                }, { })
                .addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToUiEvents() {
        view?.clearDataClicked()
                ?.subscribe { view?.showConfirmationDialog() }
                ?.addTo(subscriptionCompositeDisposable)

        view?.versionInformationClicked()
                ?.subscribe { view?.showVersionInformationView() }
                ?.addTo(subscriptionCompositeDisposable)

        view?.removeAccountClicked()
                ?.subscribe { removeAccount() }
                ?.addTo(subscriptionCompositeDisposable)
    }

    fun hardLogoutUser() {
        unRegisterDevice()
    }

    fun unRegisterDevice() {
        dataSourceProvider.dataSource
                .unRegisterDevice(userSession.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.removeFirebaseInstance()
                    handleUnregister()
                }, {
                    handleUnregister()
                })
                .addTo(subscriptionCompositeDisposable)
    }

    override fun attachView(view: AboutApplicationView) {
        // super.attachView runs first because subscribeToUiEvents reaches the view through the
        // view property.
        super.attachView(view)
        subscribeToUiEvents()
    }
}
