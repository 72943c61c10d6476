/*
 * Supplies ViewPager pages that each show one reading-zone name from readingNames, with the
 * inflated page view itself used as the page's key object.
 */
package pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import pl.welnolia.mtauron.R

class ReadingZonePagerAdapter(
    var readingNames: ArrayList<String>
) : PagerAdapter() {

    override fun getCount(): Int = readingNames.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The view returned here is the key that isViewFromObject and destroyItem later receive, so it
     * must be the same object added to the container.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view: View =
            inflater.inflate(R.layout.item_reading_zone, container, false)

        view.findViewById<TextView>(R.id.usageHistoryViewZoneText).text = readingNames[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This cast requires the root view of item_reading_zone to be a ConstraintLayout.
        val view: ConstraintLayout = `object` as ConstraintLayout
        container.removeView(view)
    }
}
