/*
 * Binds an InvoiceDto to whichever of two item bindings has been assigned, and shows or hides the
 * row's download button. Callers set a binding field, onBind pushes the model into any binding
 * that is set, and setup decides the button's visibility separately.
 */
package pl.welnolia.mtauron.ui.paymentsView.invoice.viewholder

import android.view.View
import android.widget.ImageView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.invoice.InvoiceDto
import pl.welnolia.mtauron.databinding.ItemInvoiceAllBinding
import pl.welnolia.mtauron.databinding.ItemInvoiceAllOtherBinding

open class AllInvoiceViewHolder(itemView: View) : BaseViewHolder<InvoiceDto>(itemView) {

    var bindingInvoiceAllGasBinding: ItemInvoiceAllOtherBinding? = null
    var bindingInvoice: ItemInvoiceAllBinding? = null

    override fun onBind(model: InvoiceDto) {
        bindingInvoice?.invoice = model
        bindingInvoiceAllGasBinding?.invoice = model
    }

    private fun setDownloadButtonAvailable(view: View, dto: InvoiceDto, isDisabled: Boolean) {
        // The button is shown only when canDownload is exactly true and the row is not disabled; a
        // null canDownload hides it.
        if (dto.canDownload == true && !isDisabled) {
            view.findViewById<ImageView>(R.id.invoiceViewInvoiceShowButton).show()
        } else {
            view.findViewById<ImageView>(R.id.invoiceViewInvoiceShowButton).setGone()
        }
    }

    fun setup(model: InvoiceDto, isDisabled: Boolean) {
        setDownloadButtonAvailable(itemView, model, isDisabled)
    }
}
