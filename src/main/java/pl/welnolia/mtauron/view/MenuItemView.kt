/*
 * Builds a menu entry from an icon and a label using the MenuItemView attributes, and switches it
 * between a default look and a selected look. Setup inflates the layout, fills both drawables with
 * packaged fallbacks when the attributes are absent, shows the default icon, and applies the label
 * text and color. Later, changeSelection swaps the icon and the label font, and updateDrawable
 * replaces the default icon.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.view_menu_item.view.*
import pl.welnolia.mtauron.R

class MenuItemView : ConstraintLayout {

    var defaultDrawable: Drawable? = null
    var selectionDrawable: Drawable? = null
    /**
     * Written by changeSelection; the icon and font shown are set directly there, not derived from
     * this flag.
     */
    var selection: Boolean = false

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

    private fun getAttributesArray(attrs: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(
            attrs,
            R.styleable.MenuItemView
        )
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(
            R.layout.view_menu_item,
            this,
            true
        )
    }

    private fun setupView(attrs: AttributeSet) {
        inflateView()

        val attributesArray = getAttributesArray(attrs)

        setAttributes(attributesArray)
        attributesArray.recycle()
    }

    private fun setAttributes(attributesArray: TypedArray) {
        // Styleable index 2: icon drawable, 3: selected icon drawable
        defaultDrawable = attributesArray.getDrawable(
            R.styleable.MenuItemView_iconSrc
        ) ?: ContextCompat.getDrawable(context, R.drawable.icon_contract_inactive)

        // The fallbacks make both fields normally non-null, but ContextCompat.getDrawable can
        // still return null, which is why later uses go through let.
        selectionDrawable = attributesArray.getDrawable(
            R.styleable.MenuItemView_selectedIconSrc
        ) ?: ContextCompat.getDrawable(context, R.drawable.icon_contract_active)

        defaultDrawable?.let {
            viewMenuItemIcon.setImageDrawable(it)
        }

        // Styleable index 1: label text, 0: label text color
        viewMenuItemLabel.text = attributesArray.getString(R.styleable.MenuItemView_android_text)

        // Without a textColor attribute this is null, and the layout's own color stays.
        attributesArray.getColorStateList(R.styleable.MenuItemView_android_textColor)?.let {
            viewMenuItemLabel.setTextColor(it)
        }
    }

    fun updateDrawable(drawable: Drawable?) {
        if (drawable != null) {
            // A null argument is ignored, and the icon is swapped at once whatever the current
            // selection, so a selected item then shows the new default icon.
            defaultDrawable = drawable
            viewMenuItemIcon.setImageDrawable(defaultDrawable)
        }
    }

    fun changeSelection(newSelection: Boolean) {
        selection = newSelection
        if (newSelection) {
            selectionDrawable?.let {
                viewMenuItemIcon.setImageDrawable(it)
            }
            // createFromAsset builds a new Typeface on each call and throws if the font asset is
            // missing.
            viewMenuItemLabel.typeface =
                Typeface.createFromAsset(context.assets, "fonts/TitilliumWeb-Bold.ttf")
            return
        }

        defaultDrawable?.let {
            viewMenuItemIcon.setImageDrawable(it)
        }
        viewMenuItemLabel.typeface =
            Typeface.createFromAsset(context.assets, "fonts/TitilliumWeb-Regular.ttf")
    }
}
