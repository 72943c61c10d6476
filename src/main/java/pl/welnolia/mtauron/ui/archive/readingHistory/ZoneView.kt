/*
 * A single zone tab built from the item_zone layout. Its label text is set from outside. Its font
 * and colour follow the selected state.
 */
package pl.welnolia.mtauron.ui.archive.readingHistory

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.welnolia.mtauron.R

class ZoneView(context: Context) : ConstraintLayout(context) {

    init {
        inflateView()
    }

    private fun inflateView() {
        // attachToRoot is true, so the layout's views become children of this view, which the
        // findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.item_zone, this, true)
    }

    // Selected zone is shown bold in pink, the others semi-bold in purple
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Each change loads the font file from assets again and looks up the label again, so
        // nothing is cached between calls.
        if(selected){
            findViewById<TextView>(R.id.readingsHistoryViewZoneText).typeface = Typeface.createFromAsset(context.assets, "fonts/TitilliumWeb-Bold.ttf")
            findViewById<TextView>(R.id.readingsHistoryViewZoneText).setTextColor(resources.getColor(R.color.dark_hot_pink))
        } else {
            findViewById<TextView>(R.id.readingsHistoryViewZoneText).typeface = Typeface.createFromAsset(context.assets, "fonts/TitilliumWeb-SemiBold.ttf")
            findViewById<TextView>(R.id.readingsHistoryViewZoneText).setTextColor(resources.getColor(R.color.pale_purple))
        }
    }

    /**
     * The label id must exist in item_zone; if it does not, the lookup returns null and this
     * assignment throws.
     */
    fun setText(text: String) {
        findViewById<TextView>(R.id.readingsHistoryViewZoneText).text = text
    }
}
