/*
 * Shows one contract's payments as rows of PaymentSectionComponent and reports each checkbox
 * change back to its owner. setPayments prunes the list before it becomes paymentItems, and
 * ContractAdapter calls it before attaching this adapter to its RecyclerView.
 */
package pl.welnolia.mtauron.ui.paymentsView.contractList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.databinding.ItemPaymentSectionBinding
import pl.welnolia.mtauron.payment.data.PaymentModel
import pl.welnolia.mtauron.paymentsection.PaymentSectionComponent
import pl.welnolia.mtauron.ui.paymentsView.contractList.viewHolder.PaymentSectionViewHolder

class PaymentSectionAdapter: BaseAdapter<PaymentSectionViewHolder>() {

    var paymentItems: MutableList<PaymentModel> = mutableListOf()

    /**
     * Does nothing until the owner replaces it. It is invoked after each check change has been
     * stored in the model.
     */
    var paymentSectionCheckEvent = {}

    override fun getItemCount() = paymentItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentSectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemPaymentSectionBinding>(
            inflater,
            R.layout.item_payment_section,
            parent,
            false
        )
        return PaymentSectionViewHolder(binding.root).apply { this.binding = binding }
    }

    /**
     * The given list is kept and altered in place, not copied. Only the first current-paid entry
     * is removed: for [paid A, overdue B, C] the result is [B, C], while with no overdue entry
     * [paid A, C] stays whole.
     */
    fun setPayments(payments: MutableList<PaymentModel>) {

        val currentPayment = payments.firstOrNull { it.isCurrentPaid() }
        val overduePayment = payments.firstOrNull { it.isOverduePayment() }

        // the paid current payment is hidden while an overdue one is listed
        if (currentPayment != null && overduePayment != null) {
            payments.remove(currentPayment)
        }

        paymentItems = payments
    }

    override fun onBindViewHolder(holder: PaymentSectionViewHolder, position: Int) {
        val model = paymentItems[position]
        holder.onBind(model)
        // On a toggle, the component's label is updated and the new state is written to the model
        // at this bound position. Only then is the owner told, so its recount sees the new value.
        holder.itemView.findViewById<PaymentSectionComponent>(R.id.itemPaymentSectionComponent).setPaymentSectionCheckEvent {
            holder.itemView.findViewById<PaymentSectionComponent>(R.id.itemPaymentSectionComponent).setChooseText(it)
            paymentItems[position].isPaymentChecked = it
            paymentSectionCheckEvent()
        }
    }

}
