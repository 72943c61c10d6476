package pl.welnolia.mtauron.ui.paymentsView.adapter

import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.payment.data.PaymentParent

abstract class PaymentCheckAdapter<A : BaseViewHolder<*>?, T : PaymentParent> : BaseAdapter<A>() {
    abstract fun getAdapterItems(): List<T>
    abstract fun setAdapterItems(adapterItems: List<T>)

   open fun selectToPaymentAll(isPaymentSelected: Boolean) {
        getAdapterItems().forEach { paymentParent -> paymentParent.changePaymentSelection(isPaymentSelected) }
        notifyDataSetChanged()
    }

    fun countValueToPay(): BigDecimal =
        pl.welnolia.mtauron.payment.countValueToPay(getAdapterItems())

    fun updateAdapterItems(updatedAdapterItems: List<T>) {
        setAdapterItems(updatedAdapterItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return getAdapterItems().size
    }

    /**
     * These subjects keep no last value, so a subscriber added later misses earlier emissions.
     */
    val itemCheckBoxChange = PublishSubject.create<BigDecimal>()


    val allPaymentSelection: PublishSubject<Boolean> = PublishSubject.create()
    val allPaymentUnselection: PublishSubject<Boolean> = PublishSubject.create()
    val anyPaymentUnselection: PublishSubject<Boolean> = PublishSubject.create()

    fun checkIsAllPaymentSelected() {
        // With no selectable items, this and the next emission are both true, while
        // anyPaymentUnselection gets false.
        allPaymentSelection.onNext(getAdapterItems().flatMap { paymentParent -> paymentParent.paymentSelectableItems }.all { it.isPaymentChecked })
        allPaymentUnselection.onNext(getAdapterItems().flatMap { paymentParent -> paymentParent.paymentSelectableItems }.none { it.isPaymentChecked })
        // This is always the negation of the allPaymentSelection value sent above.
        anyPaymentUnselection.onNext(getAdapterItems().flatMap { paymentParent -> paymentParent.paymentSelectableItems }.any { !it.isPaymentChecked })
    }
}
