/*
 * Wraps one tab's icon and label, tracks whether the tab is selected, and applies the matching
 * text colour and icon on each assignment; both views forward clicks to one listener.
 */
package pl.welnolia.mtauron.tabbar

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import kotlin.properties.Delegates

class TabBarItem(
    private val button: ImageView,
    private val label: TextView,
    private val itemSelectedDrawable: Drawable?,
    private val itemUnSelectedDrawable: Drawable?
) {

    /**
     * The callback runs on every assignment, even of an unchanged value, but not for the initial
     * false, so styling starts only after the first assignment.
     */
    var isSelected: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue)
            with(label) {
                setTextColor(context.resources.getColor(R.color.black_27))
                button.setImageDrawable(itemSelectedDrawable)
            }
        else
            with(label) {
                setTextColor(context.resources.getColor(R.color.cloudy_blue_2))
                button.setImageDrawable(itemUnSelectedDrawable)
            }
    }

    fun setClickListener(listener: () -> Unit = {}) {
        button.setOnClickListener {
            listener()
        }

        // Tapping the text acts like tapping the icon.
        label.setOnClickListener { listener() }
    }

    fun switchSelection() {
        isSelected = !isSelected
    }
}
