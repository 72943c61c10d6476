/*
 * Runs a payment inside an APTransactionView and passes its outcome back to its caller. onCreate
 * reads the URL, start type and commission flag from the "bundle" extra, then either loads the URL
 * or starts an SDK transaction built from TransactionConfigHelper, and both paths report to one
 * shared callback. An SDK error posts PAYMENT_ERROR_CODE to the application's error subject and
 * closes the screen. A transaction result opens PaymentStatusActivity for a result, and whatever
 * that screen returns ends this activity with RESULT_OK or RESULT_CANCELED.
 */
package pl.welnolia.mtauron.ui.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import payment.PaymentCallback
import pl.teldator.autopay.sdk.APTransaction
import pl.teldator.autopay.sdk.model.APError
import pl.teldator.autopay.sdk.model.APEvent
import pl.teldator.autopay.sdk.model.APResult
import pl.teldator.autopay.sdk.model.enums.APResultEnum
import pl.teldator.autopay.sdk.views.transaction.APTransactionView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.ui.rateMe.RateMeDialog
import pl.welnolia.mtauron.utils.TransactionConfigHelper

class PaymentActivity : BaseActivity() {

    /**
     * Both start paths share this callback, so errors and results are handled the same way
     * whichever path ran.
     */
    private val paymentCallback = object : PaymentCallback {
        override fun onError(error: APError) {
            (application as? MWelnoliaApplication)?.globalErrorSubject?.onNext(PAYMENT_ERROR_CODE)
            finish()
        }

        override fun onEvent(event: APEvent) {
        }

        override fun onTransactionResult(result: APResult) {
            // A result with no known status passes a null status, which the status screen logs as
            // closed and then finishes.
            startPaymentResultView(result.result)
        }

    }
    private var paymentUrl: String? = null
    lateinit var paymentStartType: PaymentStartType
    private var isPaymentWithCommision: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        // The three reads must come before startPayment, which branches on paymentStartType and
        // uses paymentUrl.
        readPaymentUrl(intent)
        readPaymentType(intent)
        readIsPaymentWithCommision(intent)
        startPayment()
    }

    private fun readIsPaymentWithCommision(intent: Intent) {
        // Comparing with true turns a missing bundle into false, and a missing key also reads as
        // false.
        isPaymentWithCommision = intent.getBundleExtra("bundle")?.getBoolean(PAYMENT_COMMISION_BUNDLE_KEY) == true
    }

    private fun readPaymentUrl(intent: Intent) {
        paymentUrl = intent.getBundleExtra("bundle")?.getString(PAYMENT_URL_BUNDLE_KEY)
    }

    private fun readPaymentType(intent: Intent) {
        paymentStartType = intent.getBundleExtra("bundle")?.getSerializable(PAYMENT_TYPE_BUNDLE_KEY) as PaymentStartType
    }

    private fun startPayment() {
        // Any type other than url, which here means mock, takes the SDK transaction path.
        when (paymentStartType == PaymentStartType.url) {
            true -> startPaymentFromUrl()
            false -> startMockedPayment()
        }
    }

    private fun startMockedPayment() {
        val config = TransactionConfigHelper.createConfig()
        APTransaction(config).start(
            paymentCallback,
            TransactionConfigHelper.createTransactionData(TransactionConfigHelper.PAYMENT_VALUE).build(),
            findViewById<APTransactionView>(R.id.paymentView)
        )
    }

    private fun startPaymentFromUrl() {
        // In url mode with a null URL, nothing is loaded and the callback is never handed to the
        // view.
        paymentUrl?.let { findViewById<APTransactionView>(R.id.paymentView).loadUrl(it, paymentCallback) }
    }

    private fun startPaymentResultView(status: APResultEnum?) {
        val bundle = Bundle().apply {
            // PaymentStatusActivity reads the status back under this shared key with a safe cast.
            putSerializable(PaymentStatusActivity.PAYMENT_STATUS_BUNDLE_KEY, status)
            putBoolean(PAYMENT_COMMISION_BUNDLE_KEY, isPaymentWithCommision)
        }
        startActivityForResultWithBundle(
            PaymentStatusActivity::class.java,
            bundle,
            RateMeDialog.RATE_ME_RESULT_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK is passed on only when the status screen set RESULT_OK under this request
        // code, which it does when its presenter asks for the rate-me prompt. Closing that screen
        // any other way gives RESULT_CANCELED.
        if (isCorrectRateMeResultCode(requestCode, resultCode)) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()

    }

    // 5 is the request code used when starting PaymentStatusActivity
    private fun isCorrectRateMeResultCode(requestCode: Int, resultCode: Int) =
        requestCode == RateMeDialog.RATE_ME_RESULT_CODE && resultCode == Activity.RESULT_OK


    override fun onBackPressed() {
        // Back first steps through the payment view's page history and leaves the activity only
        // when there is no page to go back to.
        if (findViewById<APTransactionView>(R.id.paymentView).canGoBack()) {
            findViewById<APTransactionView>(R.id.paymentView).goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val PAYMENT_URL_BUNDLE_KEY = "payment_url"
        const val PAYMENT_TYPE_BUNDLE_KEY = "payment_type"
        const val PAYMENT_COMMISION_BUNDLE_KEY = "payment_commision"
        const val PAYMENT_ERROR_CODE = 500
    }
}
