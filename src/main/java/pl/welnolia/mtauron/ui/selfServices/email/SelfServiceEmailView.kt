/*
 * Contract between the email-change screen and SelfServiceEmailPresenter: observable streams of
 * clicks and typed text go to the presenter, and show, hide and enable calls come back.
 */
package pl.welnolia.mtauron.ui.selfServices.email

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.contract.EmailChangeRequest

interface SelfServiceEmailView : MvpView {
    fun nextButtonClicked(): Observable<EmailChangeRequest>?
    fun repeatEmailInputChanged(): Observable<Pair<String, String>>
    /**
     * The presenter stores the first element as the email input.
     */
    fun emailInputChanged(): Observable<Pair<String, String>>
    fun closedClicked(): Observable<Any>
    fun changeEnableNextButton(enable: Boolean)
    fun changeEnableRepeatEmailInput(enable: Boolean)
    fun hideEmailLabelError()
    fun showInvalidEmailError()
    fun hideEmailRepeatLabelError()
    fun showDataNotSameError()
    fun showEmailAddressNotChangedError()
    fun showChangeDataError()
    fun showChangeDataSuccess()
    fun showEmptyEmailDialog()
    fun closeView()
}
