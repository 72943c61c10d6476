/*
 * Displays the meter-transfer screen: two rich texts explaining the process, a collapsible
 * section, and buttons that open web pages. The injected presenter drives it; the activity hands
 * out throttled click observables for the presenter to subscribe to and exposes show, toggle and
 * navigation methods for it to call back. Outside demo mode, loading is started on the
 * application's global loading subject in onCreate. It is stopped only when the presenter calls
 * setupActionUrl, showEmptyContractsView or finishLoading. The presenter is attached in onCreate,
 * before any view setup, asked for a web view token on every resume, and detached in onDestroy.
 */
package pl.welnolia.mtauron.ui.conveyCounter

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.DemoConfig
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.app.WebViewConfig
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.LoadingStatus
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.android.switchVisibilityWithGone
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.utils.android.startUrlIntentInWebView
import pl.welnolia.mtauron.utils.android.startUrlIntentInWebViewWithRedirect
import io.reactivex.rxkotlin.addTo

class ConveyCounterActivity : LoadingActivity(), ConveyCounterView {

    /**
     * Resolved lazily through Koin on first access, which happens in onCreate.
     */
    val presenter: ConveyCounterPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_convey_counter)

        presenter.attachView(this)
        // The safe casts here let loading be skipped quietly if the application is another type,
        // but isDemo itself casts without checking.
        if (!isDemo) {
            (application as? MWelnoliaApplication)?.globalLoadingSubject?.onNext(LoadingStatus.LOADING_START)
        }
        setupView()
    }

    override fun onShowMoreLessClicked(): Observable<Any>? {
        return findViewById<ConstraintLayout>(R.id.conveyCounterShowMoreLessSection).clickWithThrottle()
    }

    /**
     * The button subscription is added to uiSubscriptionComposite, and this is also one of the
     * calls that ends the global loading started in onCreate.
     */
    override fun setupActionUrl(emptyContractActionUrl: String) {
        findViewById<Button>(R.id.noContractsViewButton).clickWithThrottle()?.subscribe {
            startUrlIntentInWebView(emptyContractActionUrl)
        }?.let { it.addTo(uiSubscriptionComposite) }
        finishLoading()
    }

    override fun finishLoading() {
        (application as? MWelnoliaApplication)?.globalLoadingSubject?.onNext(LoadingStatus.LOADING_STOP)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the token is refreshed each time before
        // goToConveyCounterSite is used.
        presenter.getWebViewToken()
    }

    override fun addAnalyticsToBottomButton() {
        logFirebaseEvent(R.string.analyticsClickBottomConveyCounterButton)
    }

    override fun addAnalyticsToTopButton() {
        // When the hidden process section is expanded there are two visible buttons, so the top
        // one is logged as the upper button; otherwise it is logged as the single button.
        if (findViewById<ConstraintLayout>(R.id.conveyCounterProcessHiddenLayout).visibility == View.VISIBLE) {
            logFirebaseEvent(R.string.analyticsClickUpperConveyCounterButton)
        } else {
            logFirebaseEvent(R.string.analyticsClickConveyCounterSingleButton)
        }
    }

    /**
     * A non-safe cast that throws if the application is not MWelnoliaApplication, unlike the safe
     * casts used for loading.
     */
    override fun showDemoError() {
        (application as MWelnoliaApplication).globalErrorSubject.onNext(DemoConfig.DEMO_ERROR_CODE)
    }

    /**
     * Read from the application on each access, not cached.
     */
    override val isDemo: Boolean
        get() = (application as MWelnoliaApplication).isDemo

    private fun setupView() {
        setupStepByStepText()
        setupInformationText()
    }

    private fun setupStepByStepText() {
        // Bold covers only the title, because the span is set while the builder still holds just
        // the title text; later appends fall outside an exclusive span.
        val descriptionText = SpannableStringBuilder(getString(R.string.howRewriteCounterProcessLooksLikeTitle)).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("\n\n")
            append(getString(R.string.processStartsPreviousOwnerText))
            append("\n\n")
            // Numbered steps are appended last, after a blank line following the intro paragraph.
            prepareStepsText(this)
        }
        findViewById<TextView>(R.id.conveyCounterViewStepByStepText).setText(descriptionText)
    }

    private fun setupInformationText() {
        val descriptionText = SpannableStringBuilder(getString(R.string.houseOrFlatSoldTitle)).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("\n\n")
            append(getString(R.string.newOwnerRewriteCounterInformationText))
            append("\n\n")
            append(getString(R.string.proccessRewriteCounterInformationText))
        }
        findViewById<TextView>(R.id.conveyCounterViewSoldHouseText).setText(descriptionText)
    }

    private fun prepareStepsText(spannableStringBuilder: SpannableStringBuilder) {
        val listOfSteps = getListOfSteps()
        // Each string id becomes a numbered line, such as "1. " followed by the step text, with
        // the number shown one above the zero-based index.
        listOfSteps.forEachIndexed { index, int ->
            val text = index.plus(1)
            spannableStringBuilder.apply {
                append("$text. ")
                // The last three characters are exactly the prefix just appended; for index 0 that
                // is "1. ". This holds only while the number has one digit, which is true for the
                // four steps in getListOfSteps.
                setSpan(StyleSpan(Typeface.BOLD), length - 3, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(resources.getColor(R.color.dark_hot_pink)), length - 3, length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(getString(int))
                // Runs after the first step is appended, so the searched phrase is already in the
                // builder.
                if (index == 0) handleStepsFirstItem(this)
                if (index != listOfSteps.lastIndex) append("\n") //adds a new line (except for the last item)
            }
        }
    }

    /**
     * Order here is the order of numbering on screen.
     */
    private fun getListOfSteps(): List<Int> {
        return listOf(R.string.clickRewriteCounterButtonText,
                R.string.generetedLinkSendFutureOwner,
                R.string.openFormByFutureOwnerText,
                R.string.thatIsAllRestIsCoveredByUsText)
    }

    private fun handleStepsFirstItem(spannableStringBuilder: SpannableStringBuilder) {
        val rewriteCounter = getString(R.string.rewriteCounterText)
        // Searches the whole builder from its start, title and intro included, so the first
        // occurrence anywhere gets the bold span, not necessarily the one inside step one.
        val startPosition = spannableStringBuilder.indexOf(rewriteCounter)
        val endPosition = startPosition + rewriteCounter.length
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), startPosition, endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onConveyCounterButtonClicked(): Observable<Any>? {
        return findViewById<Button>(R.id.conveyCounterViewConveyCounterButton).clickWithThrottle()
    }

    override fun onConveyCounterBottomButtonClicked(): Observable<Any>? {
        return findViewById<Button>(R.id.conveyCounterViewConveyCounterBottomButton).clickWithThrottle()
    }

    override fun showConveyCounterView() {
        findViewById<ConstraintLayout>(R.id.conveyCounterContent).show()
        findViewById<ConstraintLayout>(R.id.conveyCounterEmptyContractInfo).setGone()
    }

    override fun showEmptyContractsView() {
        findViewById<ConstraintLayout>(R.id.conveyCounterContent).setGone()
        findViewById<ConstraintLayout>(R.id.conveyCounterEmptyContractInfo).show()
        finishLoading()
    }

    override fun switchShowMoreLess() {
        // The section is shown when it is currently gone, so each call flips its state; the
        // sold-house text follows the same flag.
        val show = findViewById<ConstraintLayout>(R.id.conveyCounterProcessHiddenLayout).visibility == View.GONE

        findViewById<ConstraintLayout>(R.id.conveyCounterProcessHiddenLayout).switchVisibilityWithGone(show)
        findViewById<TextView>(R.id.conveyCounterViewSoldHouseText).switchVisibilityWithGone(show)

        if (show) {
            findViewById<TextView>(R.id.conveyCounterViewMoreLessInfoText).text = getString(R.string.lessInformationText)
            // Rotating the arrow by 180 degrees points it the other way while the section is
            // expanded; 0 restores it.
            findViewById<ImageView>(R.id.conveyCounterViewMoreLessInfoButton).rotation = 180f
        } else {
            findViewById<TextView>(R.id.conveyCounterViewMoreLessInfoText).text = getString(R.string.moreInformationText)
            findViewById<ImageView>(R.id.conveyCounterViewMoreLessInfoButton).rotation = 0f
        }
    }

    /**
     * A null site address does nothing; otherwise the token login URL is opened and then
     * redirected to the site address.
     */
    override fun goToConveyCounterSite(siteAddress: String?, token: String) {
        siteAddress?.let {
            startUrlIntentInWebViewWithRedirect(WebViewConfig.MOJ_WELNOLIA_LOGIN_WITH_TOKEN_URL + token, it)
        }
    }

    override val layoutToBlur: View
        get() = findViewById<ConstraintLayout>(R.id.conveyCounterLayoutContent)

    /**
     * Detaching after super.onDestroy ends the presenter's view reference that was set in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
