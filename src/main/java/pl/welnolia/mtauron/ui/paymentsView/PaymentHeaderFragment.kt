/*
 * Base fragment that connects a payment checklist adapter and a presenter supplied by a subclass
 * to the shared PaymentHeaderComponent in MainActivity, found by R.id.paymentHeader. The adapter's
 * Rx streams push new totals into presenter.valueToPay and check or uncheck the header's
 * checkboxes. The header's pay button calls presenter.startPayment, and the pre-transaction result
 * is passed to the host PaymentActivity and logged for analytics. Most accesses to the host use
 * safe casts, so they do nothing when the host has another type. Every subscription goes into
 * uiSubscriptionComposite, and initAdapter runs from onViewCreated, so itemsAdapter must be ready
 * by then.
 */
package pl.welnolia.mtauron.ui.paymentsView

import android.os.Bundle
import android.view.View
import android.widget.Button
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.core.utils.removePolishChar
import pl.welnolia.mtauron.data.model.payment.PreTransactionResponseModel
import pl.welnolia.mtauron.payment.isAnyCurrentNotPaid
import pl.welnolia.mtauron.payment.isAnyOverduePayment
import pl.welnolia.mtauron.payment.isPaymentEnable
import pl.welnolia.mtauron.payment.data.PaymentOverdueable
import pl.welnolia.mtauron.payment.data.PaymentParent
import pl.welnolia.mtauron.payment.data.PaymentStatusable
import pl.welnolia.mtauron.paymentheader.PaymentHeaderComponent
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEventWithBundle
import pl.welnolia.mtauron.utils.android.logHMSEventWithBundle

abstract class PaymentHeaderFragment: BaseFragment(), PaymentHeaderView {

    /**
     * Returns null when the host activity is not a MainActivity.
     */
    override fun payAllChecked() = (activity as? MainActivity)?.payAllChecked()

    private fun checkAllValues(shouldCheck: Boolean) {
        (activity as? MainActivity)?.findViewById<PaymentHeaderComponent>(R.id.paymentHeader)?.checkAllValue(shouldCheck)
    }

    abstract val presenter: PaymentPresenter<*>

    /**
     * The total is counted only after the selection changes, so the presenter gets the sum for the
     * new selection, for example zero after deselecting everything.
     */
    override fun allPaymentSelection(selected: Boolean) {
        itemsAdapter.run {
            selectToPaymentAll(selected)
            presenter.valueToPay = countValueToPay()
        }
    }

    /**
     * Open so that subclasses can add their own adapter subscriptions; it runs once per view
     * creation from onViewCreated.
     */
    open fun initAdapter() {
        with(itemsAdapter) {
            itemCheckBoxChange
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each emitted value is the adapter's new total of checked items, and it
                    // becomes the presenter's amount to pay.
                    presenter.valueToPay = it
                }.addTo(uiSubscriptionComposite)

            allPaymentSelection.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Passes the adapter's select-all state on to the header's check-all control.
                    checkAllValues(it)
                }.addTo(uiSubscriptionComposite)

            allPaymentUnselection.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    (activity as? MainActivity)
                        ?.findViewById<PaymentHeaderComponent>(R.id.paymentHeader)?.uncheckAllValue(it)
                }.addTo(uiSubscriptionComposite)


            // Only true events uncheck the header checkbox; false events are ignored.
            anyPaymentUnselection.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it)
                        (activity as? MainActivity)?.findViewById<PaymentHeaderComponent>(R.id.paymentHeader)?.uncheckAllCheckBox()
                }.addTo(uiSubscriptionComposite)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    /**
     * T must implement all three payment interfaces. For items that have an overdue payment but no
     * unpaid current one, the second checkbox flag is true and the first is false.
     */
    fun <T> setupPaymentHeader(paymentStatusableItems: List<T>) where T : PaymentStatusable, T : PaymentOverdueable, T : PaymentParent {
        (activity as? MainActivity)?.run {
            with(findViewById<PaymentHeaderComponent>(R.id.paymentHeader)) {
                setPaymentEnable(paymentStatusableItems.isPaymentEnable())
                changeSummaryColor(paymentStatusableItems.isAnyOverduePayment())
                changeEnableCheckBox(paymentStatusableItems.isAnyCurrentNotPaid(), paymentStatusableItems.isAnyOverduePayment() && !paymentStatusableItems.isAnyCurrentNotPaid())
                // The selectable items of every parent are flattened into one list, so the header
                // can tell whether all of them are checked.
                checkIsAllPaymentItemsChecked(paymentStatusableItems.flatMap { it.paymentSelectableItems })
            }
        }
    }

    /**
     * The base setup runs first. The sum header is then shown and the pay button is given its
     * click handler.
     */
    override fun setupHeader() {
        super.setupHeader()
        (activity as? MainActivity)?.apply {
            showSumHeader()
        }
        (activity as? MainActivity)
                ?.findViewById<Button>(R.id.summaryBoxSumOfObligationsPaymentButton)
                ?.setOnClickListener {
                    presenter.startPayment()
                    // view here is the fragment's root view, not the clicked button, and no
                    // feedback is given once that view is gone.
                    view?.apply {
                        (this@PaymentHeaderFragment.activity as BaseActivity).performButtonClickFeedback(this)
                    }
                }
    }

    /**
     * The button is enabled only for a strictly positive amount: zero disables it, and 0.01
     * enables it.
     */
    override fun checkIsPaymentButtonEnabled(valueToPay: BigDecimal) {
        (activity as? MainActivity)?.run {
            findViewById<PaymentHeaderComponent>(R.id.paymentHeader)?.let {
                it.findViewById<PaymentHeaderComponent>(R.id.paymentHeader).setPaymentEnable(
                    valueToPay > 0.toBigDecimal()
                )
            }
        }
    }

    override fun showValueToPay(valueToPay: BigDecimal) {
        (activity as? MainActivity)?.run {
            findViewById<PaymentHeaderComponent>(R.id.paymentHeader)?.run {
                setValueToPay(valueToPay)
                // Enabling is tied to the same positive-amount rule as
                // checkIsPaymentButtonEnabled, so the button follows each shown total.
                findViewById<PaymentHeaderComponent>(R.id.paymentHeader).setPaymentEnable(
                    valueToPay > 0.toBigDecimal()
                )
            }
        }
    }

    override fun handlePreTransactionData(preTransactionResponse: PreTransactionResponseModel, paymentValue: BigDecimal) {
        if("prod".contains("mock", true)){
            (activity as? PaymentActivity)?.startMockedPayment()
        }else {
            (activity as? PaymentActivity)?.startPaymentFromUrl(preTransactionResponse.paymentUrl, preTransactionResponse.hasCustomerCommission)
        }
        // The amount is logged as its BigDecimal string, so 12.50 is logged as "12.50". Both logs
        // are skipped when the fragment has no context.
        context?.logFirebaseEventWithBundle(R.string.analyticsPayAction, Bundle().apply {
            putString(getString(R.string.analyticsPaymentAmountParameter), paymentValue.toString())
        })
        context?.logHMSEventWithBundle(R.string.analyticsPayAction, Bundle().apply {
            // For HMS the parameter name first goes through removePolishChar, while Firebase gets
            // it unchanged.
            putString(getString(R.string.analyticsPaymentAmountParameter).removePolishChar(), paymentValue.toString())
        })
    }


    fun hidePaymentHeader(){
        (activity as? MainActivity)?.hideSumHeader()
    }

    override fun resetPaymentHeader() {
        // Nothing satisfies all three type bounds, so an empty list recomputes the header state
        // with no items.
        setupPaymentHeader(emptyList<Nothing>())
        presenter.valueToPay = BigDecimal.ZERO
    }
}
