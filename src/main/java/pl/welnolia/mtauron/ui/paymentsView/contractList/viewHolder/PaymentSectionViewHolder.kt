/*
 * Shows one payment section item. onBind passes the PaymentModel to the generated binding, which
 * must be assigned before the first bind.
 */
package pl.welnolia.mtauron.ui.paymentsView.contractList.viewHolder

import android.view.View

import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.databinding.ItemPaymentSectionBinding
import pl.welnolia.mtauron.payment.data.PaymentModel

class PaymentSectionViewHolder(view: View) : BaseViewHolder<PaymentModel>(view) {

    lateinit var binding: ItemPaymentSectionBinding

    override fun onBind(model: PaymentModel) {
        binding.payment = model
    }
}
