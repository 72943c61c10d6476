/*
 * Renders one filter as a label resource plus a value string, and shows a delete icon only for
 * cancelable filters. The value depends on the filter key: document and payment type keys map a
 * MultiStringFilter value to a string resource, the two date keys show the sort order, and all
 * other keys use the filter's own displayValue.
 */
package pl.welnolia.mtauron.view.filterComponent

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchiveType
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.MultiStringFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Order
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.SortDateCreationFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.StringFieldFilter
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentType

class FilterViewHolder(view: View) : BaseViewHolder<Filter>(view) {

  /**
   * Defaults to a no-op until the adapter assigns it.
   */
  var deleteClickListener: (Filter) -> Unit = { }

  private fun getDisplayValue(item: Filter) =
    when (item.filterKey) {
      StringFieldFilter.DOCUMENT_TYPE.key -> {
        itemView.context.getString(
          InvoiceArchiveType.getResourceIdForValue((item as? MultiStringFilter)?.value ?: ""))
      }
      StringFieldFilter.PAYMENT_TYPE.key -> {
        itemView.context.getString(
          PaymentType.getResourceIdForValue((item as? MultiStringFilter)?.value ?: ""))
      }
      "creationDate", "paymentDate" ->
        "- " + itemView.context.getString(
          Order.getResourceIdForValue((item as? SortDateCreationFilter)?.order ?: Order.ASC)
        )
      else -> item.displayValue()
    }

  override fun onBind(model: Filter) {
    // Joined as label, one space, value.
    itemView.findViewById<TextView>(R.id.filterViewText).text = StringBuilder()
      .append(itemView.context.getString(model.labelResourceId))
      .append(" ")
      .append(getDisplayValue(model))
      .toString()
    if (model.isCancelable) {
      itemView.findViewById<ImageView>(R.id.filterViewDeleteIcon).apply {
        // The lambda reads deleteClickListener when clicked, so it picks up whatever the adapter
        // set last.
        setOnClickListener { deleteClickListener(model) }
        show(this)
      }
    } else {
      // Hidden as gone, so it takes no layout space in rows without delete.
      itemView.findViewById<ImageView>(R.id.filterViewDeleteIcon).apply {
        setGone(this)
      }
    }
  }
}
