/*
 * Drives the screen that sends one phone number, typed in the view, to every chosen contract. On
 * attach it loads contracts into the view and listens for Next and Close clicks. A Next click
 * fills list, and changeData starts one update request per item. Each result marks its item in the
 * view and raises finishedCount. When the count reaches the size of list, completeUpdateProcess
 * runs after a delay.
 */
package pl.welnolia.mtauron.ui.collectPhone

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.contract.PhoneContractDto
import pl.welnolia.mtauron.data.model.contract.PhoneNumberChangeRequest
import pl.welnolia.mtauron.data.model.contract.PhoneNumberChangeResponse
import pl.welnolia.mtauron.data.model.contract.UpdateStatus

class CollectNumberContractListPresenter(private val dataSourceProvider: DataSourceProvider) :
    BasePresenter<CollectNumberContractListView>() {

    /**
     * Items chosen on the last Next click; changeData sends requests for them, and the result
     * handlers and finishUpdateProcess look items up in it by position.
     */
    var list: List<PhoneContractDto>? = null

    /**
     * Counts results, successes and failures alike, since the last changeData call;
     * finishUpdateProcess compares it with the size of list.
     */
    private var finishedCount = 0

    /**
     * Emits positions 0 to size-1 synchronously, so every request is started before this returns.
     * An empty list emits nothing, so completeUpdateProcess is never reached; a null list does
     * nothing.
     */
    private fun changeData() {
        finishedCount = 0
        list?.let { contractList ->
            Observable.range(0, contractList.size).subscribe(object : Observer<Int> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(position: Int) {
                    updatePhoneNumber(contractList, position)
                }

                override fun onError(e: Throwable) {}
            })
        }
    }

    /**
     * The phone number is read from the view as each request is built, and is null when no view is
     * attached.
     */
    private fun createRequestModel(
        contractList: List<PhoneContractDto>,
        position: Int
    ): PhoneNumberChangeRequest {
        return PhoneNumberChangeRequest(
            this.view?.getPhoneNumber(),
            contractList[position].customerIdNumbers
        )
    }

    /**
     * allFinished is fixed when the result arrives, not when the timer fires. Example: with 3
     * items, counts 1 and 2 give timers that do nothing, and the third result gives 3 == 3, so its
     * timer completes.
     */
    private fun finishUpdateProcess(position: Int) {
        finishedCount++
        val allFinished = finishedCount == list?.size
        Observable.timer(
            WAIT_ANIMATION_TIME,
            TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Completion waits for the results of all items, 2300 ms after the last
                // result arrives.
                if (allFinished)
                    this.view?.completeUpdateProcess()
            }.addTo(subscriptionCompositeDisposable)
    }

    /**
     * Errors are ignored, so a failed load leaves the view's contract data as it was.
     */
    private fun getContractData() {
        this.dataSourceProvider.dataSource.getContractsSimpleWithPhoneNumber()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                this.view?.setContractData(t)
            }, {
            })
            .addTo(subscriptionCompositeDisposable)
    }

    private fun updatePhoneNumber(contractList: List<PhoneContractDto>, position: Int) {
        this.dataSourceProvider.dataSource.updatePhoneNumber(
            createRequestModel(
                contractList,
                position
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success and failure both lead to finishUpdateProcess, so each result
                // counts toward completion either way.
                this.view?.setSuccessStatus(list?.get(position))
                finishUpdateProcess(position)
            }, {
                this.view?.setFailStatus(list?.get(position))
                finishUpdateProcess(position)
            })
            .addTo(subscriptionCompositeDisposable)
    }

    /**
     * Each Next click rebuilds list from the view's current items: in retry mode only selected
     * items whose status is Error, otherwise every selected item.
     */
    fun subscribeToUiEvents() {
        view?.onNextButtonClicked()?.subscribe {
            if (view?.isRetry == true) {
                list = view?.getContractList()?.filter {
                    it.isSelected && it.status == UpdateStatus.Error
                }
                view?.changeSelectedAndErrorItemStatusToLoading()
            } else {
                list = view?.getContractList()?.filter { it.isSelected }
                view?.changeSelectedItemStatusToLoading()
            }
            view?.disableNextButton()
            changeData()
        }?.addTo(subscriptionCompositeDisposable)

        view?.onCloseButtonClicked()?.subscribe {
            view?.closeView()
        }?.addTo(subscriptionCompositeDisposable)
    }

    override fun attachView(view: CollectNumberContractListView) {
        super.attachView(view)
        getContractData()
        subscribeToUiEvents()
    }

    companion object {
        /**
         * Delay in milliseconds applied after every result before the completion check runs.
         */
        const val WAIT_ANIMATION_TIME = 2300L
    }
}
