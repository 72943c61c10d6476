/*
 * Builds a row of icon, text and arrow from a layout file and fills it from XML attributes.
 * setupView runs from both constructors. It inflates the layout, then optionally renames the three
 * inner views' ids so other views can refer to them. Finally it sets the icon drawable and the
 * text, then recycles the attribute array.
 */
package pl.welnolia.mtauron.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.welnolia.mtauron.R

class SpecialItemView : ConstraintLayout {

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

    private fun getAttributesArray(set: AttributeSet): TypedArray =
        context.obtainStyledAttributes(set, R.styleable.SpecialItemView)

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.special_item_view, this, true)
    }

    private fun setupView(set: AttributeSet) {
        inflateView()

        val attributesArray = getAttributesArray(set)
        // Both views are captured before any id is renamed. Once a view's id changes, findViewById
        // with its original id would no longer match it, but these references stay valid.
        val iconView = findViewById<ImageView>(R.id.specialItemIcon)
        val textView = findViewById<TextView>(R.id.specialItemText)

        // Optional id names from the layout, given to the inner views so other views can refer to them
        attributesArray.getString(R.styleable.SpecialItemView_iconViewId)?.let {
            // getIdentifier returns 0 for an unknown name, which leaves the icon with id 0. The
            // text and arrow blocks below behave the same way.
            @SuppressLint("ResourceType")
            val id = attributesArray.resources.getIdentifier(it, "id", context.packageName)
            findViewById<ImageView>(R.id.specialItemIcon).id = id
        }

        attributesArray.getString(R.styleable.SpecialItemView_textViewId)?.let {
            @SuppressLint("ResourceType")
            val id = attributesArray.resources.getIdentifier(it, "id", context.packageName)
            findViewById<TextView>(R.id.specialItemText).id = id
        }

        attributesArray.getString(R.styleable.SpecialItemView_arrowViewId)?.let {
            @SuppressLint("ResourceType")
            val id = attributesArray.resources.getIdentifier(it, "id", context.packageName)
            findViewById<ImageView>(R.id.specialItemArrow).id = id
        }

        // A missing iconSrc yields null, which clears the image.
        val icon = attributesArray.getDrawable(R.styleable.SpecialItemView_iconSrc)
        iconView.setImageDrawable(icon)
        textView.text =
            attributesArray.getString(R.styleable.SpecialItemView_android_text)
        // Recycling comes last because every attribute read above needs the array.
        attributesArray.recycle()
    }
}
