/*
 * Requests the version status for "2.3.0" when the view attaches and shows its release date and
 * version name. The response is stored in versionInformation, and the check-button handler reads
 * it. Results arrive on the main thread, and a failed request disables the check button.
 */
package pl.welnolia.mtauron.ui.aboutApplication.applicationVersion

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.convertToDdMmYyyyDateFormat
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.appVersion.VersionStatusDto

class ApplicationVersionPresenter(
    val dataSourceProvider: DataSourceProvider
) : BasePresenter<ApplicationVersionView>() {
    lateinit var versionInformation: VersionStatusDto

    private fun getInformationAboutAppVersion() {
        dataSourceProvider.dataSource
            .getApplicationVersion("2.3.0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleAppVersionInformation(response)
            }, {
                // Without the version information there is nothing to check.
                view?.setCheckVersionButtonEnabled(false)
            })
            .addTo(subscriptionCompositeDisposable)
    }

    private fun handleAppVersionInformation(dto: VersionStatusDto) {
        view?.setCheckVersionButtonEnabled(true)
        versionInformation = dto
        showAppInformationAtView()
    }

    private fun showAppInformationAtView() {
        view?.showVersionDate(
            versionInformation.releaseDate?.convertToDdMmYyyyDateFormat() ?: ""
        )
        view?.showVersionName(versionInformation.version ?: "")
    }

    private fun subscribeToUi() {
        view?.verifyVersionClicked()
            ?.subscribe {
                // canUpdate is nullable, so both null and false lead to the correct-version
                // dialog. Only true shows the not-newest dialog.
                if (versionInformation.canUpdate == true) {
                    view?.showVersionNotNewestDialog()
                } else {
                    view?.showVersionCorrectDialog()
                }
            }
            ?.addTo(subscriptionCompositeDisposable)
    }

    override fun attachView(view: ApplicationVersionView) {
        super.attachView(view)
        // The fetch starts before the click subscription, and both run after super.attachView so
        // the view is set.
        getInformationAboutAppVersion()
        subscribeToUi()
    }
}
