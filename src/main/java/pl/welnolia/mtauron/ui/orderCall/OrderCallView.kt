package pl.welnolia.mtauron.ui.orderCall

import fc.h_2
import nd.n_2
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.orderCall.OrderCallTextModel

interface OrderCallView : MvpView {
    fun closeView()
    fun getIsAuthorized(): Boolean
    fun isAgreementSelected(): Boolean
    fun isDemo(): Boolean
    fun onAgreementDetailsClicked(): n_2<Any>?
    fun onCloseButtonClicked(): n_2<Any>?
    fun onOrderCallButtonClicked(): n_2<String>?
    fun openAgreementDetailsView(url: String)
    fun phoneNumberChangesWatcher(): n_2<h_2>?
    fun setOrderButtonEnabled(enabled: Boolean)
    fun setTexts(model: OrderCallTextModel)
    fun showDemoError()
    fun showError()
    fun showSuccess()
    fun toggleAgreement(): n_2<Boolean>?
    fun validatePhone(valid: Boolean)
    /**
     * Read for validation, and overwritten with the stored number for authorized users.
     */
    var phoneNumber: String?
}
