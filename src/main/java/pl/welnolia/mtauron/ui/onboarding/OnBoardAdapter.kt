/*
 * Supplies the onboarding ViewPager with one page per OnBoardingItem: an inflated layout showing a
 * GIF, a title and a text. instantiateItem returns the page view itself as the page key. For that
 * reason isViewFromObject compares by identity, and destroyItem removes that same object from the
 * container.
 */
package pl.welnolia.mtauron.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import pl.welnolia.mtauron.R

class OnBoardAdapter(var onBoardItems: ArrayList<OnBoardingItem>) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return onBoardItems.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)

        // The page is inflated unattached and added by hand, because PagerAdapter expects
        // instantiateItem to place the page in the container itself.
        val view = layoutInflater.inflate(R.layout.item_onbording, container, false)

        val item: OnBoardingItem = onBoardItems[position]

        // A new GifDrawable is decoded from the raw resource each time a page is instantiated.
        val gifDrawable = GifDrawable(view.resources, onBoardItems[position].gifId)
        view.findViewById<GifImageView>(R.id.onboardingViewAnimation)
            .setImageDrawable(gifDrawable)

        view.findViewById<TextView>(R.id.onboardingViewTitle).text = item.title

        view.findViewById<TextView>(R.id.onboardingViewText).text = item.description

        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }
}
