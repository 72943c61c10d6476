/*
 * Binds one payment archive entry to its list row by handing the model to a data-binding object,
 * whose layout expressions then render the fields.
 */
package pl.welnolia.mtauron.ui.paymentArchive.list

import android.view.View
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.databinding.ItemPaymentArchiveBinding
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive

class PaymentArchiveViewHolder(itemView: View) : BaseViewHolder<PaymentArchive>(itemView) {

    // region --------------------------------------------------------------------------- VARIABLES
    lateinit var binding: ItemPaymentArchiveBinding
    // endregion

    // region ---------------------------------------------------------------------------- METHODS
    override fun onBind(model: PaymentArchive)
    {
        binding.payment = model
    }
    // endregion
}
