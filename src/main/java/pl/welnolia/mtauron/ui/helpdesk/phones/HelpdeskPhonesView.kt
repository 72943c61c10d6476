/*
 * Contract the presenter drives: show numbers, close, request calling permission, and expose the
 * close-button click stream, which may be null.
 */
package pl.welnolia.mtauron.ui.helpdesk.phones

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.helpdesk.HelpdeskPhoneNumberDto

interface HelpdeskPhonesView: MvpView {
    fun closeView()
    fun setPhoneNumbers(phoneNumbers: List<HelpdeskPhoneNumberDto>)
    fun requestCallingPermission(phoneNumber: String?)

    fun onCloseButtonClicked(): Observable<Any>?
}
