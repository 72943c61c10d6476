/*
 * Base presenter for payment screens, where subclasses supply the payment groups and the call that
 * fetches pre-transaction data. startPayment collects the selected payments of every group into
 * one request, sends it and passes the response together with the summed amount to the view. Every
 * assignment to valueToPay is pushed to the view for display and for button enabling. Both
 * subscriptions are added to subscriptionCompositeDisposable from the base presenter.
 */
package pl.welnolia.mtauron.ui.paymentsView

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import kotlin.properties.Delegates
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.payment.PreTransactionRequestModel
import pl.welnolia.mtauron.data.model.payment.PreTransactionResponseModel
import pl.welnolia.mtauron.payment.data.PaymentModel
import pl.welnolia.mtauron.payment.data.PaymentParent

abstract class PaymentPresenter<V : PaymentHeaderView>(val dataSourceProvider: DataSourceProvider) :
    BasePresenter<V>() {

    abstract fun getPreTransactionSingle(preTransactionRequestModel: PreTransactionRequestModel): Single<PreTransactionResponseModel>
    abstract fun getPaymentsItems(): List<PaymentParent>

    /**
     * Starts at zero, and the observer runs on every assignment, even one with an equal value;
     * while no view is attached the new value is only stored.
     */
    var valueToPay: BigDecimal by Delegates.observable(BigDecimal.ZERO) { _, _, newValue ->
        view?.showValueToPay(newValue)
        view?.checkIsPaymentButtonEnabled(newValue)
    }

    /**
     * Builds the request again when the response arrives and sums its amounts, counting a null
     * amount as zero, so 10.50, null and 4.50 give 15.00.
     */
    private fun countPaymentSummaryValue(): BigDecimal {
        var value = BigDecimal.ZERO
        createPreTransactionRequestModel().payments.forEach { value = value.add(it.amount ?: BigDecimal.ZERO) }
        return value
    }

    private fun createPreTransactionRequestModel(): PreTransactionRequestModel {
        val paymentsModelAll = arrayListOf<PaymentModel>()

        // A group whose selectedPaymentsModel is null adds nothing, and payments keep the order of
        // their groups.
        getPaymentsItems().forEach { paymentParentModel ->
            paymentsModelAll.addAll(paymentParentModel.selectedPaymentsModel ?: emptyList())
        }
        return PreTransactionRequestModel(paymentsModelAll)
    }

    fun startPayment() {
        getPreTransactionSingle(createPreTransactionRequestModel())
            .subscribe({ preTransactionResponseModel ->
                view?.handlePreTransactionData(preTransactionResponseModel, countPaymentSummaryValue())
            }, {
                // errors are ignored
            }).addTo(subscriptionCompositeDisposable)
    }

    fun subscribeToAllPaymentCheck() {
        view?.payAllChecked()?.subscribe {
            // Emissions not marked as pressed by the user are skipped, so only a user's tap on the
            // pay-all box changes the selection of every payment.
            if (it.isPressByUser){
                view?.allPaymentSelection(it.isChecked)
            }
        }?.addTo(subscriptionCompositeDisposable)
    }
}
