/*
 * Contract the presenter uses to read the phone number, the items and the retry flag, to observe
 * button clicks, and to show loading, per-item results and completion.
 */
package pl.welnolia.mtauron.ui.collectPhone

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.contract.PhoneContractDto

interface CollectNumberContractListView : MvpView {
    fun getPhoneNumber(): String?
    fun getContractList(): List<PhoneContractDto>?
    fun onNextButtonClicked(): Observable<Any>
    fun onCloseButtonClicked(): Observable<Any>
    /**
     * When true, a Next click resends only selected items whose status is Error.
     */
    var isRetry: Boolean
    fun setContractData(contractList: List<PhoneContractDto>)
    fun setSuccessStatus(contractItem: PhoneContractDto?)
    fun setFailStatus(contractItem: PhoneContractDto?)
    fun closeView()
    fun completeUpdateProcess()
    fun showSuccess()
    fun disableNextButton()
    fun changeSelectedItemStatusToLoading()
    fun changeSelectedAndErrorItemStatusToLoading()
}
