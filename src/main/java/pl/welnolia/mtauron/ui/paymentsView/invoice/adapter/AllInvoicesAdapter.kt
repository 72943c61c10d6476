/*
 * Shows a list of invoices and picks one of two row layouts for each item, based on whether its
 * additionalData is blank. Binding a row passes the item and the demo flag to the holder. It also
 * makes the show-invoice button emit the item on invoiceDownloadClick and hooks up the payment
 * section's check event. When a check changes, the adapter stores it on the item, emits the
 * countValueToPay result on itemCheckBoxChange and calls checkIsAllPaymentSelected, so
 * adapterItems is the state those inherited members share.
 */
package pl.welnolia.mtauron.ui.paymentsView.invoice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.data.model.invoice.InvoiceDto
import pl.welnolia.mtauron.databinding.ItemInvoiceAllBinding
import pl.welnolia.mtauron.databinding.ItemInvoiceAllOtherBinding
import pl.welnolia.mtauron.paymentsection.PaymentSectionComponent
import pl.welnolia.mtauron.ui.paymentsView.adapter.PaymentCheckAdapter
import pl.welnolia.mtauron.ui.paymentsView.invoice.viewholder.AllInvoiceViewHolder

class AllInvoicesAdapter : PaymentCheckAdapter<AllInvoiceViewHolder, InvoiceDto>() {

    override var adapterItems: List<InvoiceDto> = arrayListOf()
    var invoiceDownloadClick: PublishSubject<InvoiceDto> = PublishSubject.create()
    var isDemo: Boolean = false

    companion object {
        const val VIEW_TYPE_ELECTRIC = 0
        const val VIEW_TYPE_OTHER = 1
    }

    /**
     * Null, empty or whitespace-only additionalData selects the other layout, and any non-blank
     * text selects the electric one.
     */
    override fun getItemViewType(position: Int): Int {
        return if (adapterItems[position].additionalData.isNullOrBlank())
            VIEW_TYPE_OTHER
        else
            VIEW_TYPE_ELECTRIC
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllInvoiceViewHolder {
        val viewHolder: AllInvoiceViewHolder
        val layoutInflater = LayoutInflater.from(parent.context)
        // Refreshed on each holder creation. It falls back to false when the application is not
        // MWelnoliaApplication.
        isDemo = (parent.context.applicationContext as? MWelnoliaApplication)?.isDemo ?: false

        // Each branch sets a different binding field on the holder, so only one of
        // bindingInvoiceAllGasBinding and bindingInvoice is set for a given holder.
        if (viewType == VIEW_TYPE_OTHER) {
            val bindingOther = DataBindingUtil.inflate<ItemInvoiceAllOtherBinding>(
                layoutInflater,
                R.layout.item_invoice_all_other,
                parent,
                false
            )
            viewHolder = AllInvoiceViewHolder(bindingOther.root)
            viewHolder.bindingInvoiceAllGasBinding = bindingOther
        } else {
            val binding = DataBindingUtil.inflate<ItemInvoiceAllBinding>(
                layoutInflater,
                R.layout.item_invoice_all,
                parent,
                false
            )
            viewHolder = AllInvoiceViewHolder(binding.root)
            viewHolder.bindingInvoice = binding
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: AllInvoiceViewHolder, position: Int) {
        holder.onBind(adapterItems[position])
        holder.setup(adapterItems[position], isDemo)
        // Listeners are set again on every bind, so a recycled holder's click listener is replaced
        // with one for its new position.
        setOnDownloadClick(holder, position)
        holder.itemView.findViewById<PaymentSectionComponent>(R.id.invoicePaymentSection)
            .setPaymentSectionCheckEvent {
                onPaymentCheckChanged(holder, it, position)
            }
    }

    private fun onPaymentCheckChanged(
        holder: AllInvoiceViewHolder,
        isChecked: Boolean,
        position: Int
    ) {
        holder.itemView.findViewById<PaymentSectionComponent>(R.id.invoicePaymentSection)
            .setChooseText(isChecked)
        // The flag is stored on the item itself and set before countValueToPay runs on the next
        // line.
        adapterItems[position].payment.isPaymentChecked = isChecked
        itemCheckBoxChange.onNext(countValueToPay())
        checkIsAllPaymentSelected()
    }

    private fun setOnDownloadClick(holder: AllInvoiceViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.invoiceViewInvoiceShowButton)
            .setOnClickListener {
                // The position is captured at bind time, so the click emits whatever item is at
                // that index in adapterItems when it happens.
                invoiceDownloadClick.onNext(adapterItems[position])
            }
    }
}
