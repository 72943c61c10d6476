/*
 * Loads reading history for a customer's record number and passes the result to the view, either
 * for the default period or for a chosen start and end date. Both loaders run the request on the
 * IO scheduler and deliver the result on the Android main thread. They add each subscription to
 * the inherited composite disposable. Success and failure both pass through one of two handlers,
 * which update the cached readingResponse and the view together.
 */
package pl.welnolia.mtauron.ui.archive.readingHistory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.archive.ReadingResponse
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.ui.filter.DateFilterablePresenter
import pl.welnolia.mtauron.utils.YearsHelper

class ReadingHistoryPresenter(val dataSourceProvider: DataSourceProvider, yearsHelper: YearsHelper) : DateFilterablePresenter<ReadingHistoryView>(yearsHelper) {

    /**
     * Always matches the last value passed to view.setData; it is null before the first result and
     * after an error.
     */
    var readingResponse: ReadingResponse? = null

    /**
     * The response is cached before the view is touched, so it is kept even when no view is
     * attached and every view call is skipped.
     */
    private fun handleUsageResponse(readingResponse: ReadingResponse?) {
        this.readingResponse = readingResponse
        view?.setData(readingResponse)
        // Placeholder only for an explicitly empty zone list; a missing list still goes to createTab
        if (readingResponse?.zones?.isEmpty() == true) {
            view?.showEmptyListPlaceHolder()
        } else {
            view?.createTab(readingResponse?.zones)
        }
    }

    /**
     * Mirrors the success path with no data, so the cache and the view never keep a stale response
     * after a failed request.
     */
    private fun handleUsageError() {
        this.readingResponse = null
        view?.setData(null)
        view?.showEmptyListPlaceHolder()
    }

    override fun getDataInDefaultDateRange(customerIdNumbers: CustomerIDNumbers) {
        // No request is made when recordNumber is null; area and settlementUnit are forwarded as
        // they are, even if empty.
        customerIdNumbers.recordNumber?.let {
            dataSourceProvider.dataSource.getDefaultReadingHistory(
                    it, customerIdNumbers.area, customerIdNumbers.settlementUnit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // errors clear the data and show the placeholder
                    .subscribe({ handleUsageResponse(it) }, { handleUsageError() })
                    .addTo(subscriptionCompositeDisposable)
        }
    }


    override fun getDataInSelectedDateRange(customerIdNumbers: CustomerIDNumbers, startDate: String?, endDate: String?) {
        // Same flow as the default range, but startDate and endDate are forwarded unchanged, nulls
        // included.
        customerIdNumbers.recordNumber?.let {
            dataSourceProvider.dataSource.getReadingHistory(
                    it, customerIdNumbers.area, customerIdNumbers.settlementUnit,
                    startDate, endDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // errors clear the data and show the placeholder
                    .subscribe({ handleUsageResponse(it) }, { handleUsageError() })
                    .addTo(subscriptionCompositeDisposable)
        }
    }
}
