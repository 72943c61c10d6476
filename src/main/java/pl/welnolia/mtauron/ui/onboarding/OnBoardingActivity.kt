/*
 * Runs the three-page onboarding screen. It fills the page list, builds one indicator dot per page
 * and attaches a ViewPager whose page changes move the selected dot, switch between the skip link
 * and the start button, and report the page to Firebase and HiAnalytics. The start button and the
 * skip link each log their own analytics event and then open MainActivity.
 */
package pl.welnolia.mtauron.ui.onboarding

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.analytics.HiAnalytics
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.removePolishChar
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

class OnBoardingActivity : BaseActivity(), OnBoardingView {

    /**
     * Holds the last selected page as a 1-based number, written by changeItem. It is 0 until the
     * first page change.
     */
    private var previousPosition = 0

    private val onBoardItems = ArrayList<OnBoardingItem>()

    /**
     * Holds the indicator images in page order, filled by setUiPageViewController. changeDots
     * expects position to be below the size of this list.
     */
    private val dots: ArrayList<ImageView> = ArrayList(ON_BOARDING_ITEMS_SIZE)

    val presenter: OnBoardingPresenter by inject()

    /**
     * Resets every dot to the unselected drawable, then marks only the one at position. For
     * example, position 1 leaves dots 0 and 2 unselected.
     */
    private fun changeDots(position: Int) {
        for (i in dots.indices) {
            dots[i].setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.non_selected_dots
                )
            )
        }

        dots[position].setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.selected_dots
            )
        )
    }

    private fun changeItem(position: Int) {
        // With three pages, moving from page 1 to page 2 gives previousPosition 2 and
        // currentPosition 3, so the start button appears. Reaching page 2 any other way shows the
        // skip option.
        val currentPosition = position + 1

        if (isLastItem(currentPosition)) {
            showStartButton()
        } else showSkipOption()
        previousPosition = currentPosition
    }

    /**
     * Maps pages 0 to 2 to their analytics screen-name strings.
     */
    private fun getOnBoardingScreenName(position: Int): String {
        return when (position) {
            0 -> getString(R.string.analyticsOnboardingFirstScreenView)
            1 -> getString(R.string.analyticsOnboardingSecondScreenView)
            2 -> getString(R.string.analyticsOnboardingThirdScreenView)
            else -> {
                ""
            }
        }
    }

    // Positions are 1-based here; the last page counts only when reached from the one before it.
    private fun isLastItem(currentPosition: Int): Boolean =
        currentPosition == dots.size && previousPosition == dots.size - 1

    /**
     * Each subscription returned by clickWithThrottle is added to uiSubscriptionComposite. When
     * clickWithThrottle returns null, that control gets no subscription.
     */
    private fun setListeners() {
        findViewById<Button>(R.id.onboardingViewStartButton).clickWithThrottle()?.subscribe {
            logFirebaseEvent(R.string.analyticsOnboardingStartAction)

            showActivityWithNotificationBundle(MainActivity::class.java, false)
        }?.let { uiSubscriptionComposite.add(it) }

        findViewById<TextView>(R.id.onboardingViewSkipButton).clickWithThrottle()?.subscribe {
            logFirebaseEvent(R.string.analyticsOnboardingSkipAction)

            showActivityWithNotificationBundle(MainActivity::class.java, false)
        }?.let { uiSubscriptionComposite.add(it) }
    }

    private fun setOnBoardAdapter() {
        val onBoardAdapter = OnBoardAdapter(onBoardItems)

        findViewById<ViewPager>(R.id.onboarding).adapter = onBoardAdapter

        // The page is set before the listener is attached, so this listener gets no onPageSelected
        // for page 0. The initial dot state comes from setUiPageViewController.
        findViewById<ViewPager>(R.id.onboarding).currentItem = 0

        findViewById<ViewPager>(R.id.onboarding).addOnPageChangeListener(object: ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                changeDots(position)
                changeItem(position)

                // The same page name is sent to Firebase as both the screen name and the screen
                // class override. It goes to HiAnalytics as an event name after removePolishChar.
                FirebaseAnalytics.getInstance(this@OnBoardingActivity).setCurrentScreen(this@OnBoardingActivity, getOnBoardingScreenName(position), getOnBoardingScreenName(position))

                HiAnalytics.getInstance(this@OnBoardingActivity).onEvent(getOnBoardingScreenName(position).removePolishChar(), Bundle())
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * The number of dots is fixed by ON_BOARDING_ITEMS_SIZE, not taken from onBoardItems. If there
     * were more pages than dots, changeDots would index past the end of the list.
     */
    private fun setUiPageViewController() {
        for (i: Int in 0 until ON_BOARDING_ITEMS_SIZE) {
            dots.add(ImageView(this))
            dots[i].setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.non_selected_dots
                )
            )

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            layoutParams.setMargins(MARGIN, 0, MARGIN, 0)
            findViewById<LinearLayout>(R.id.pageIndicator).addView(dots[i], layoutParams)
        }

        // Marks the first dot as selected, matching the pager's starting page 0.
        dots[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.selected_dots))
    }

    /**
     * Hides the start button and shows the skip link and the page indicator; showStartButton does
     * the reverse.
     */
    private fun showSkipOption() {
        findViewById<Button>(R.id.onboardingViewStartButton).setGone()
        findViewById<TextView>(R.id.onboardingViewSkipButton).show()
        findViewById<LinearLayout>(R.id.pageIndicator).show()
    }

    private fun showStartButton() {
        findViewById<Button>(R.id.onboardingViewStartButton).show()
        findViewById<TextView>(R.id.onboardingViewSkipButton).setGone()
        findViewById<LinearLayout>(R.id.pageIndicator).setGone()
    }

    /**
     * Builds one OnBoardingItem per GIF. The three arrays are matched by index, so they must keep
     * the same length and order.
     */
    fun loadData() {
        val titleArray = intArrayOf(
            R.string.onboardingCounterTitle,
            R.string.onboardingContractsTitle,
            R.string.onboardingPaymentsTitle
        )

        val textArray = intArrayOf(
            R.string.onboardingCounterText,
            R.string.onboardingContractsText,
            R.string.onboardingPaymentsText
        )

        val gifs = intArrayOf(
            R.raw.onbording1,
            R.raw.onbording2,
            R.raw.onbording3
        )

        for (i in gifs.indices) {
            val onBoardingItem =
                OnBoardingItem(
                    gifs[i],
                    resources.getString(textArray[i]),
                    resources.getString(titleArray[i])
                )

            onBoardItems.add(onBoardingItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_on_boarding)

        // Attaching the presenter already marks onboarding as not to be shown again, as soon as
        // the screen opens.
        presenter.attachView(this)

        setListeners()

        // loadData must run before setOnBoardAdapter, because the adapter keeps onBoardItems and
        // reports its size as the page count.
        loadData()

        setUiPageViewController()

        setOnBoardAdapter()
    }

    companion object {
        const val MARGIN = 6

        /**
         * Sets the number of indicator dots; loadData builds the same number of pages.
         */
        const val ON_BOARDING_ITEMS_SIZE = 3
    }
}
