/*
 * Defines what the account screen must expose: click streams for the presenter to observe, and
 * navigation commands for the presenter to call.
 */
package pl.welnolia.mtauron.ui.myAccount

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView

interface MyAccountView: MvpView {
    fun closeView()
    fun openContractDetails()
    fun openPPEListView()
    fun openUpdatePhoneView(contractCount: Int?, phoneNumber: String?)
    fun onContractDetailsClicked(): Observable<Any>
    fun onCloseButtonClicked(): Observable<Any>
    fun onUpdatePhoneButtonClicked():Observable<Any>
}
