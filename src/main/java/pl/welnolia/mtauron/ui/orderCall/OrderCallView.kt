/*
 * The order-call screen contract: the nullable Observable getters are the event streams the
 * presenter subscribes to when the view attaches, and the other methods are commands it calls,
 * with async results delivered on the main thread.
 */
package pl.welnolia.mtauron.ui.orderCall

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.orderCall.OrderCallTextModel

interface OrderCallView : MvpView {
    fun closeView()
    fun getIsAuthorized(): Boolean
    fun isAgreementSelected(): Boolean
    fun isDemo(): Boolean
    fun onAgreementDetailsClicked(): Observable<Any>?
    fun onCloseButtonClicked(): Observable<Any>?
    fun onOrderCallButtonClicked(): Observable<String>?
    fun openAgreementDetailsView(url: String)
    /**
     * Emits after each edit; the presenter reads the editable text from every event.
     */
    fun phoneNumberChangesWatcher(): Observable<TextViewAfterTextChangeEvent>?
    fun setOrderButtonEnabled(enabled: Boolean)
    fun setTexts(model: OrderCallTextModel)
    fun showDemoError()
    fun showError()
    fun showSuccess()
    fun toggleAgreement(): Observable<Boolean>?
    fun validatePhone(valid: Boolean)
    fun getPhoneNumber(): String?
    fun setPhoneNumber(number: String?)
}
