/*
 * Abstract activity that covers its screen with a blurred loading overlay while the application's
 * global loading subject reports work in progress. In onCreate it subscribes to that subject on
 * the main thread and adds the subscription to uiSubscriptionComposite. A LOADING_START event
 * blurs layoutToBlur into targetBlurImageView and shows the three overlay views. A LOADING_STOP
 * event fades those views out, and isLoading ensures each transition happens only once.
 */
package pl.welnolia.mtauron.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.core.utils.android.fadeOut
import pl.welnolia.mtauron.core.utils.android.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

abstract class LoadingActivity : BaseActivity() {

    /**
     * Guard flag: a repeated START does not blur and show again, and a STOP without an earlier
     * START does nothing.
     */
    private var isLoading = false

    val targetBlurImageView: ImageView by lazy { findViewById<ImageView>(R.id.loadingActivityBlurLoading) }
    val loadingView: View by lazy { findViewById<View>(R.id.loadingActivityAnimation) }
    val loadingOverlay: View by lazy { findViewById<View>(R.id.loadingActivityBlurOverlay) }

    /**
     * If the application is not an MWelnoliaApplication, the safe-call chain ends in null and no
     * subscription is made.
     */
    private fun subscribeToLoadingSubject() {
        (application as? MWelnoliaApplication)?.globalLoadingSubject
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                when (it) {
                    LoadingStatus.LOADING_START -> showLoading()
                    LoadingStatus.LOADING_STOP -> hideLoading()
                }
            }, {
                // After an error the stream has terminated, so no later loading events reach this
                // activity.
                it.printStackTrace()
            })
            ?.addTo(uiSubscriptionComposite)
    }

    /**
     * This methods get layout which will be blurred when showing loading view
     */
    abstract val layoutToBlur: View

    open fun hideLoading() {
        if (isLoading) {
            targetBlurImageView.fadeOut()
            loadingView.fadeOut()
            loadingOverlay.fadeOut()

            isLoading = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeToLoadingSubject()
    }

    open fun showLoading() {
        if (!isLoading) {
            hideKeyboard()
            isLoading = true
            blurLayout(layoutToBlur, targetBlurImageView)

            targetBlurImageView.show()
            loadingView.show()
            loadingOverlay.show()
        }
    }
}
