/*
 * Inflates a search field layout into itself and wires the icon beside the field to empty it;
 * setDisplayedText lets callers put text into the field from code.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kotlinx.android.synthetic.main.layout_search_input.view.*
import pl.welnolia.mtauron.R

class SearchInputView : FrameLayout {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupView(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        setupView(attributes)
    }

    private fun clearInput() {
        searchInputEditText.setText("")
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(
            R.layout.layout_search_input,
            this,
            true
        )
    }

    fun setDisplayedText(value: CharSequence?) {
        searchInputEditText.setText(value)
    }

    private fun setupView(attrs: AttributeSet) {
        inflateView()

        // The listener is set during setup, so it is active from construction; each click replaces
        // the field's text with an empty string.
        searchInputBackIcon.setOnClickListener { clearInput() }
    }
}
