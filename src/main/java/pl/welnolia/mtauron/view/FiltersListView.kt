/*
 * Renders the active parts of an InvoiceFilter as up to two FilterItemView chips, one for the date
 * ordering and one for the contract type. The filter object is held here and shared by reference
 * with FilterComponentView, which reads and replaces it. handleFilterList must be called after a
 * change to refresh the chips' text and visibility. Deleting a chip nulls the matching field on
 * that same object and publishes it through filterChangedInListPublishSubject.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.DateFilter
import pl.welnolia.mtauron.data.model.contract.ContractType
import pl.welnolia.mtauron.data.model.invoice.InvoiceFilter

class FiltersListView : LinearLayout {
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupTextView()
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int)
            : super(context, attributes, defStyleAttr) {
        setupTextView()
    }

    /**
     * Starts as an empty InvoiceFilter; the delete handlers mutate whichever instance is current,
     * not a copy.
     */
    var filter: InvoiceFilter = InvoiceFilter()
    var filterChangedInListPublishSubject: PublishSubject<InvoiceFilter> = PublishSubject.create()

    private fun handleDateFilterList() {
        // Each DateFilter value maps to its own string; null leaves the previous text in place,
        // and the chip then gets setGone below.
        when (filter.dateFilter) {
            DateFilter.NEWEST_CREATION -> findViewById<FilterItemView>(R.id.invoiceViewFilterByDate)
                .setText(resources.getString(R.string.newestCreationDateText))
            DateFilter.OLDEST_CREATION -> findViewById<FilterItemView>(R.id.invoiceViewFilterByDate)
                .setText(resources.getString(R.string.oldestCreationDateText))
            DateFilter.NEWEST_PAYMENT -> findViewById<FilterItemView>(R.id.invoiceViewFilterByDate)
                .setText(resources.getString(R.string.newestPaymentDateText))
            DateFilter.OLDEST_PAYMENT -> findViewById<FilterItemView>(R.id.invoiceViewFilterByDate)
                .setText(resources.getString(R.string.oldestPaymentDateText))
            null -> {}
        }
        if (filter.dateFilter != null) {
            findViewById<FilterItemView>(R.id.invoiceViewFilterByDate).show()
        } else {
            findViewById<FilterItemView>(R.id.invoiceViewFilterByDate).setGone()
        }
    }

    private fun handleTypeFilterList() {
        // Same pattern as the date chip: for example, ContractType.GAS sets the gas media text and
        // then shows the chip, while null only leads to setGone.
        when (filter.contractType) {
            ContractType.ELECTRIC -> findViewById<FilterItemView>(R.id.invoiceViewFilterByType)
                .setText(resources.getString(R.string.electricityMediaText))
            ContractType.GAS -> findViewById<FilterItemView>(R.id.invoiceViewFilterByType)
                .setText(resources.getString(R.string.gasMediaText))
            null -> {}
        }
        if (filter.contractType != null) {
            findViewById<FilterItemView>(R.id.invoiceViewFilterByType).show()
        } else {
            findViewById<FilterItemView>(R.id.invoiceViewFilterByType).setGone()
        }
    }

    fun handleFilterList() {
        handleDateFilterList()
        handleTypeFilterList()
    }

    private fun inflateView() {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_filter_list, this, true)
    }

    private fun setupTextView() {
        inflateView()
        // Subscriptions are made once at construction but read filter at tap time, so a filter
        // assigned later through the property is still the one changed.
        findViewById<FilterItemView>(R.id.invoiceViewFilterByDate).deletePublishSubject.subscribe {
            filter.dateFilter = null
            filterChangedInListPublishSubject.onNext(filter)
        }
        findViewById<FilterItemView>(R.id.invoiceViewFilterByType).deletePublishSubject.subscribe {
            filter.contractType = null
            filterChangedInListPublishSubject.onNext(filter)
        }

    }
}
