/*
 * Inflates the list item layout into this ConstraintLayout and, once at construction, sets the
 * number text and optionally renames the button and number views from the ItemListView attributes.
 * Both constructors share this setup, and the TypedArray is recycled after its last read.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.view_list_item.view.*
import pl.welnolia.mtauron.R

class ListItemView : ConstraintLayout {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupTextView(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        setupTextView(attributes)
    }

    private fun getAttributesArray(attrs: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(
            attrs,
            R.styleable.ItemListView
        )
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(
            R.layout.view_list_item,
            this,
            true
        )
    }

    private fun setupTextView(attrs: AttributeSet) {
        // Inflation must come first, since the synthetic view properties below look up the
        // inflated children.
        inflateView()
        val attr = getAttributesArray(attrs)
        ItemListViewNumberText.text = attr.getString(
            R.styleable.ItemListView_numberText
        )

        // Styleable indices 0 and 2: resource id names for the button and number text views
        attr.getString(R.styleable.ItemListView_buttonViewId)?.let {
            // The name is resolved as an id resource in the app package, and an unknown name gives
            // 0.
            ItemListViewButton.id = attr.resources.getIdentifier(it, "id", context.packageName)
        }

        attr.getString(R.styleable.ItemListView_numberViewId)?.let {
            ItemListViewNumberText.id = attr.resources.getIdentifier(it, "id", context.packageName)
        }
        attr.recycle()
    }
}
