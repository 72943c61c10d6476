/*
 * Adapter for a list of archived invoices. Each row is inflated with data binding and filled by
 * its view holder from the invoices list. The row's download button pushes that row's invoice into
 * downloadClickSubject for subscribers. onCreateViewHolder reads the demo flag from the
 * application before rows are bound, and assigning an unequal list redraws every row.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import io.reactivex.subjects.PublishSubject
import kotlin.properties.Delegates
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.databinding.ItemInvoiceArchiveBinding
import pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchive
import pl.welnolia.mtauron.ui.invoiceArchive.viewHolder.InvoiceArchiveViewHolder

class InvoiceArchiveAdapter : BaseAdapter<InvoiceArchiveViewHolder>() {
    /**
     * This is overwritten in every onCreateViewHolder call from the application's isDemo, so a
     * value set from outside is replaced once a row is created.
     */
    var isDemo: Boolean = false

    /**
     * Only observers subscribed at the moment of a tap receive that tap, because a PublishSubject
     * does not replay earlier items.
     */
    val downloadClickSubject = PublishSubject.create<InvoiceArchive>()

    /**
     * InvoiceArchive does not override equals, so lists compare element by element by identity.
     * Reassigning the same objects skips the refresh, while freshly mapped objects always trigger
     * it.
     */
    var invoices: List<InvoiceArchive> by Delegates.observable<List<InvoiceArchive>>(ArrayList()) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = invoices.size

    override fun onBindViewHolder(holder: InvoiceArchiveViewHolder, position: Int) {
        holder.onBind(invoices[position])
        holder.setup(invoices[position], isDemo)
        // The listener captures the bound position and reads invoices at tap time, so it uses
        // whichever list is current then.
        holder.itemView.findViewById<Button>(R.id.invoiceDownloadButton)
                .setOnClickListener {
                    downloadClickSubject.onNext(
                            invoices[position])
                }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): InvoiceArchiveViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // If the application context is not MWelnoliaApplication, the cast yields null and demo
        // mode falls back to false.
        val application = parent.context.applicationContext as? MWelnoliaApplication
        isDemo = application?.isDemo ?: false

        val binding = DataBindingUtil.inflate<ItemInvoiceArchiveBinding>(
            layoutInflater, R.layout.item_invoice_archive, parent, false)
        val invoiceArchive = InvoiceArchiveViewHolder(binding.root)
        invoiceArchive.bindingInvoice = binding
        return invoiceArchive
    }
}
