/*
 * Binds one invoice archive row. onBind gives the model to the data-binding object held in
 * bindingInvoice. setup separately shows or hides the download button. The creator must set
 * bindingInvoice, and callers must call setup as well as onBind to get the button state right.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.viewHolder

import android.view.View
import android.widget.Button
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.databinding.ItemInvoiceArchiveBinding
import pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchive

class InvoiceArchiveViewHolder(itemView: View) :
    BaseViewHolder<InvoiceArchive>(itemView) {

    /**
     * Set by the code that creates the holder. While it is null, onBind binds nothing.
     */
    var bindingInvoice: ItemInvoiceArchiveBinding? = null

    private fun setDownloadButtonAvailable(
        itemView: View,
        item: InvoiceArchive,
        downloadInvoiceDisabled: Boolean
    ) {
        // The button is hidden when the invoice cannot be downloaded or when downloading is
        // locked. Every other case shows it again, which matters for a reused row.
        if (!item.canDownload || downloadInvoiceDisabled)
            itemView.findViewById<Button>(R.id.invoiceDownloadButton).setGone()
        else
            itemView.findViewById<Button>(R.id.invoiceDownloadButton).show()

    }

    fun setup(model: InvoiceArchive, downloadLocked: Boolean) {
        setDownloadButtonAvailable(itemView, model, downloadLocked)

    }

    override fun onBind(model: InvoiceArchive) {
        bindingInvoice?.invoice = model
    }
}
