/*
 * Switches the list's adapter between a one-item placeholder, a one-item pull-to-refresh row and
 * the caller's data adapter. The caller's adapter is remembered in a field so it can be restored.
 * Each constructor starts with the placeholder, which setAdapter then records as the data adapter
 * because the field is still null.
 */
package pl.welnolia.placeholderrecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.placeholderrecyclerview.adapter.PlaceholderAdapter
import pl.welnolia.placeholderrecyclerview.adapter.RecyclerSwipeAdapter

class CustomRecyclerView : RecyclerView {
    private var dataAdapter: Adapter<*>? = null
    private var swipeAdapter = RecyclerSwipeAdapter()
    private var placeHolderAdapter = PlaceholderAdapter()

    constructor(context: Context) : super(context) {
        adapter = placeHolderAdapter
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        adapter = placeHolderAdapter
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        adapter = placeHolderAdapter
    }

    private fun shouldShowPullToRefresh(): Boolean {
        // This is false while the one-item swipe adapter is attached, so repeated calls leave it
        // in place.
        return (adapter?.itemCount ?: 0) == 0 || (adapter is PlaceholderAdapter)
    }

    fun hidePlaceHolder() {
        // Before a caller has set its own adapter, this puts back the placeholder.
        adapter = dataAdapter
    }

    override fun setAdapter(dataAdapter: Adapter<*>?) {
        // The parameter shadows the field, and an adapter that is already attached is not passed
        // to super again.
        if (dataAdapter != getAdapter()) super.setAdapter(dataAdapter)
        // The swipe adapter is only shown temporarily, so it is never kept as the data adapter
        // The placeholder is kept only until a caller sets an adapter of its own
        if (dataAdapter !is RecyclerSwipeAdapter && (dataAdapter !is PlaceholderAdapter || this.dataAdapter == null))
            this.dataAdapter = dataAdapter
    }

    fun showPlaceHolder() {
        // With a data adapter of three items the placeholder stays hidden; it shows only when the
        // data adapter is null or has no items.
        if ((dataAdapter?.itemCount ?: 0) == 0)
            adapter = placeHolderAdapter
    }

    fun showPullToRefresh() {
        if (shouldShowPullToRefresh()) {
            adapter = swipeAdapter
        }
    }
}
