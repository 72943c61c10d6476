/*
 * Loads the list for a given mode and reports the outcome to the attached PPEView. The all-PPE
 * mode calls getContractsSimple and shows whatever comes back, even an empty list. Other modes
 * call getPPEList(type) and switch to an empty-state view with an action URL when nothing is
 * returned.
 */
package pl.welnolia.mtauron.ui.ppeList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.contract.BaseContractDto

class PPEPresenter(
    private val dataSourceProvider: DataSourceProvider
) : BasePresenter<PPEView>() {

    /**
     * Both branches fetch on the io scheduler and deliver on the main thread. Because view is
     * accessed null-safely, results that arrive after detachView are dropped. On error the spinner
     * is stopped and the pull-to-refresh prompt is shown.
     */
    fun getUsageHistoryPPEList(type: String) {
        when(type) {
            PPEFragment.TYPE_ALL_PPE ->
                dataSourceProvider.dataSource
                    .getContractsSimple()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.loadComplete()
                        view?.showUsageHistoryPPEList(it)
                        return@subscribe
                    }, {
                        view?.loadComplete()
                        view?.showPullToRefresh()
                        return@subscribe
                    })
                    .addTo(subscriptionCompositeDisposable)
            else ->
                dataSourceProvider.dataSource
                    .getPPEList(type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.loadComplete()
                        handleUsageHistoryPPEList(it)
                        return@subscribe
                    }, {
                        view?.loadComplete()
                        view?.showPullToRefresh()
                        return@subscribe
                    })
                    .addTo(subscriptionCompositeDisposable)
        }
    }

    /**
     * The action URL is read from the data source at the moment the list comes back empty.
     */
    private fun handleUsageHistoryPPEList(list: List<BaseContractDto>) {
        if (list.isEmpty()) {
            view?.showEmptyPPEView()
            view?.setupActionUrl(dataSourceProvider.dataSource.emptyCounterActionUrl)
        } else
            view?.showUsageHistoryPPEList(list)
    }
}
