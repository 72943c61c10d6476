/*
 * Loads meters and then notification availability on IO threads, delivering each result on the
 * main thread to whichever CounterView is attached. Meters reach the view before the notification
 * request starts. After the prompt is shown it is recorded in the user session, which the show
 * check reads. A failure in either request ends in handleError.
 */
package pl.welnolia.mtauron.ui.counter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.meter.MeterDto
import pl.welnolia.mtauron.data.model.notification.NotificationType

open class CounterPresenter(
    private val dataSourceProvider: DataSourceProvider,
    private val userSession: IUserSession
) : BasePresenter<CounterView>() {
    /**
     * True only when the session still allows the prompt and the returned list contains SendUsage.
     */
    private fun shouldShowNotificationDialog(list: List<NotificationType>) =
        userSession.shouldShowCounterNotificationInfo() && list.contains(NotificationType.SendUsage)

    fun downloadCounterData() {
        dataSourceProvider.dataSource.getMeters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                handleCounters(it)
                dataSourceProvider.dataSource.getNotificationEnabledData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe({
                if (shouldShowNotificationDialog(it.canEnableNotifications)) {
                    view?.showNotificationDialog()
                    userSession.setCounterNotificationInfoShown()
                }
            }, { handleError() })
            .addTo(subscriptionCompositeDisposable)
    }

    fun handleCounters(counters: List<MeterDto>) {
        // The view is nullable, so results that arrive after detachView are dropped.
        if (counters.isNotEmpty()) {
            view?.setupData(counters)
        } else {
            view?.showEmptyListLayout()
            // An empty list also points the offer button at the fixed external form link.
            view?.setupActionUrl(errorLink)
        }
    }

    fun handleError() {
        view?.showError()
        view?.showPullToRefresh()
    }

    companion object {
        private const val errorLink =
            "https://www.utility.example/dla-domu/obsluga-i-pomoc/jestem-klientem/rozliczenia-i-faktury/odczyt-licznika/odczyt-licznika-formularz"
    }
}
