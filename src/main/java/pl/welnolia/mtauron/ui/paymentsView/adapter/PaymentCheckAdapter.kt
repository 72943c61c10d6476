/*
 * Base adapter for lists of checkable payment groups, holding the items, their total to pay and
 * bulk selection. After a change, checkIsAllPaymentSelected flattens the selectable items of every
 * group and emits one flag to each of three subjects, which callers can observe to update
 * select-all state.
 */
package pl.welnolia.mtauron.ui.paymentsView.adapter

import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.payment.countValueToPay
import pl.welnolia.mtauron.payment.data.PaymentParent

abstract class PaymentCheckAdapter<A : BaseViewHolder<*>, T : PaymentParent> : BaseAdapter<A>() {
    abstract var adapterItems: List<T>

   /**
    * Applies the same choice to every group, then redraws the whole list rather than single rows.
    */
   open fun selectToPaymentAll(isPaymentSelected: Boolean) {
        adapterItems.forEach { paymentParent -> paymentParent.changePaymentSelection(isPaymentSelected) }
        notifyDataSetChanged()
    }

    fun countValueToPay(): BigDecimal =
        adapterItems.countValueToPay()

    fun updateAdapterItems(updatedAdapterItems: List<T>) {
        adapterItems = updatedAdapterItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }

    val itemCheckBoxChange = PublishSubject.create<BigDecimal>()


    val allPaymentSelection: PublishSubject<Boolean> = PublishSubject.create()
    val allPaymentUnselection: PublishSubject<Boolean> = PublishSubject.create()
    val anyPaymentUnselection: PublishSubject<Boolean> = PublishSubject.create()

    fun checkIsAllPaymentSelected() {
        // For checked and unchecked items this emits false, false and true; with no items it emits
        // true, true and false, because all and none hold on an empty list.
        allPaymentSelection.onNext(adapterItems.flatMap { paymentParent -> paymentParent.paymentSelectableItems }.all { it.isPaymentChecked })
        allPaymentUnselection.onNext(adapterItems.flatMap { paymentParent -> paymentParent.paymentSelectableItems }.none { it.isPaymentChecked })
        anyPaymentUnselection.onNext(adapterItems.flatMap { paymentParent -> paymentParent.paymentSelectableItems }.any { !it.isPaymentChecked })
    }
}
