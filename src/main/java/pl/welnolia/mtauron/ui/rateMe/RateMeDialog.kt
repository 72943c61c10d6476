/*
 * Dialog that asks the user to rate the app and acts as the view for RateMePresenter. Attaching in
 * onViewCreated lets the presenter subscribe to the three throttled button streams and decide
 * whether the do-not-show-again button appears. Rate, skip and do-not-show-again each log an
 * analytics event named by a string resource. Rating then opens the store page, and all three
 * paths dismiss the dialog.
 */
package pl.welnolia.mtauron.ui.rateMe

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseDialog
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

class RateMeDialog : BaseDialog(), RateMeView {

    private val presenter: RateMePresenter by inject()

    companion object {
        const val RATE_ME_RESULT_CODE = 5
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window feature must be requested before the dialog's content is set; the safe calls
        // skip this if there is no dialog or window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.dialog_rate_me,
            container
        )
    }

    /**
     * These look buttons up through the fragment's view, so they only work once onCreateView has
     * returned, as it has when the presenter calls them from onViewCreated.
     */
    override fun closeClicked(): Observable<Any> =
        view.findViewById<ImageView>(R.id.rateMePopUpCloseButton).clickWithThrottle()
    override fun rateClicked(): Observable<Any> =
        view.findViewById<TextView>(R.id.rateMePopUpRateButton).clickWithThrottle()
    override fun neverShowAgainClicked(): Observable<Any> =
        view.findViewById<TextView>(R.id.rateMePopUpDoNotShowAgainButton).clickWithThrottle()

    override fun closeView() {
        dismiss()
    }

    override fun showRatingView() {
        activity.logFirebaseEvent(R.string.analyticsRateMeClickRateButton)
        openGooglePlayStore()
    }

    override fun onCloseClicked() {
        activity.logFirebaseEvent(R.string.analyticsRateMeClickSkipButton)
        closeView()
    }

    override fun onNeverShowAgainClicked() {
        activity.logFirebaseEvent(R.string.analyticsRateMeDoNotShowAgainButton)
        closeView()
    }

    override fun showNoMoreButton() {
        // Called only when the presenter finds that the prompt has been shown before.
        view.findViewById<TextView>(R.id.rateMePopUpDoNotShowAgainButton).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching last matters because the presenter immediately reads the button streams, which
        // need the inflated view.
        presenter.attachView(this)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        dialog?.cancel()
    }

    /**
     * Tries the marketString link first, formatted with the package name. If no activity can
     * handle it, ActivityNotFoundException is caught and the googlePlayString link is opened
     * instead.
     */
    private fun openGooglePlayStore() {
        val appPackageName = activity.packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.marketString, appPackageName))
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.googlePlayString, appPackageName))
                )
            )
        }
    }
}
