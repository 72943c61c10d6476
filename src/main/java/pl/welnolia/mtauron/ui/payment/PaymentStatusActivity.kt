/*
 * Shows the final status of a payment and reports it to analytics. onCreate attaches the
 * presenter, reads the status from the "bundle" extra and lets the presenter decide on the rate-me
 * result. It then picks an animation and message for success, pending or failure. Any other
 * status, including null, is logged as closed and the screen finishes at once. The presenter's
 * showRateMe only sets RESULT_OK, which PaymentActivity reads after this screen finishes.
 */
package pl.welnolia.mtauron.ui.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import pl.teldator.autopay.sdk.model.enums.APResultEnum
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.removePolishChar
import pl.welnolia.mtauron.utils.android.logFirebaseEventWithBundle
import pl.welnolia.mtauron.utils.android.logHMSEventWithBundle

class PaymentStatusActivity : BaseActivity(), PaymentStatusView {
    var paymentStatus: APResultEnum? = null
    val presenter by inject<PaymentStatusPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_status)
        // This must run before setupPaymentStatusView so that the presenter's view?.showRateMe
        // call reaches this activity.
        presenter.attachView(this)
        // This fills paymentStatus, which setupPaymentStatusView reads next.
        readPaymentStatus(intent)
        setupPaymentStatusView()
        setupListeners()
    }

    private fun setupListeners() {
        // Throttled clicks on this button only close the screen, and the subscription is added to
        // uiSubscriptionComposite.
        findViewById<Button>(R.id.loginViewLoginButton).clickWithThrottle()?.subscribe {
            finish()
        }?.addTo(uiSubscriptionComposite)
    }

    private fun readPaymentStatus(intent: Intent) {
        // The safe cast gives null for a missing bundle, a missing key or a value of another type.
        paymentStatus = intent.getBundleExtra("bundle")?.getSerializable(PAYMENT_STATUS_BUNDLE_KEY) as? APResultEnum
    }

    private fun setupPaymentStatusView() {
        intent.getBundleExtra("bundle")?.let {
            // Skipped when the bundle is missing, and a missing commission key reads as false.
            presenter.handlePaymentStatus(
                paymentStatus,
                it.getBoolean(PaymentActivity.PAYMENT_COMMISION_BUNDLE_KEY)
            )
        }
        when (paymentStatus) {
            APResultEnum.SUCCESS, APResultEnum.SUCCESS_MANY -> {
                logPaymentStatusEvent(R.string.paymentSuccessParameterValue)
                setupLayout(SUCCESS_ANIMATION_ASSET, R.string.paymentSuccessMessage)
            }
            APResultEnum.PENDING -> {
                logPaymentStatusEvent(R.string.paymentPendingParameterValue)
                setupLayout(PENDING_ANIMATION_ASSET, R.string.paymentWaitMessage)
            }
            APResultEnum.FAILURE -> {
                logPaymentStatusEvent(R.string.paymentFailureParameterValue)
                setupLayout(FAILURE_ANIMATION_ASSET, R.string.paymentErrorMessage)
            }
            else -> {
                // Covers null and any status not matched above.
                logPaymentStatusEvent(R.string.paymentCloseParameterValue)
                finish()
            }
        }
    }

    private fun setupLayout(fileName: String, messageRId: Int) {
        findViewById<LottieAnimationView>(R.id.activityPaymentStatusAnimation).setAnimation(fileName)
        findViewById<TextView>(R.id.activityPaymentStatusInfoText).setText(messageRId)
    }

    private fun logPaymentStatusEvent(statusParamRId: Int) {
        // The same event goes to Firebase and HMS. Only the HMS parameter name passes through
        // removePolishChar, and the value is sent unchanged.
        logFirebaseEventWithBundle(R.string.analyticsPayStatus, Bundle().apply {
            putString(getString(R.string.analyticsPaymentStatusParameter), getString(statusParamRId))
        })
        logHMSEventWithBundle(R.string.analyticsPayStatus, Bundle().apply {
            putString(getString(R.string.analyticsPaymentStatusParameter).removePolishChar(), getString(statusParamRId))
        })
    }

    /**
     * This does not finish the screen; the result reaches PaymentActivity when the screen is later
     * closed.
     */
    override fun showRateMe() {
        setResult(Activity.RESULT_OK)
    }

    companion object {
        const val PAYMENT_STATUS_BUNDLE_KEY = "paymentStatus"
        /**
         * Lottie asset file names passed to setAnimation in setupLayout.
         */
        const val SUCCESS_ANIMATION_ASSET = "payment success.json"
        const val PENDING_ANIMATION_ASSET = "payment waiting.json"
        const val FAILURE_ANIMATION_ASSET = "paymentFail.json"
    }
}
