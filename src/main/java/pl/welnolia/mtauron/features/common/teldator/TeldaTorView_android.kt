/*
 * Shows a payment web page inside Compose and passes its outcome back to the caller. TeldaTorView
 * builds one remembered PaymentCallback. The AndroidView factory then creates a PaymentWebView,
 * checks the model's payment URL, gives that callback to the web view client and to a JavaScript
 * interface, and loads the page. Transaction results are mapped through fromTeldaTor and passed to
 * onResult, while errors only call showDialog.
 */
package pl.welnolia.mtauron.features.common.teldator

import android.webkit.URLUtil
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import payment.PaymentCallback
import paymentview.PaymentWebView
import paymentweb.PaymentJavascriptInterface
import paymentweb.PaymentWebChromeClient
import paymentweb.PaymentWebViewClient
import pl.teldator.autopay.sdk.model.APError
import pl.teldator.autopay.sdk.model.APEvent
import pl.teldator.autopay.sdk.model.APResult
import pl.teldator.autopay.sdk.model.enums.APResultEnum
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel
import pl.welnolia.mtauron.features.common.teldator.models.TeldaTorAPResultEnum

@Composable
fun TeldaTorView(
    model: PreTransactionResponseModel,
    showDialog: () -> Unit,
    onResult: (TeldaTorAPResultEnum?) -> Unit,
) {
    val context = LocalContext.current
    // remember keeps one callback object across recompositions, so it holds the showDialog and
    // onResult given at first composition. Later changes to those parameters are not seen.
    val paymentCallback =
        remember {
            object : PaymentCallback {
                /**
                 * Events are ignored, so only final results and errors reach the caller.
                 */
                override fun onEvent(event: APEvent) {
                }

                override fun onTransactionResult(paymentResult: APResult) {
                    // A result with no enum value is reported to onResult as null instead of being
                    // mapped.
                    paymentResult.result?.let {
                        onResult(fromTeldaTor(it))
                    } ?: onResult(null)
                }

                override fun onError(error: APError) {
                    // The error details are dropped, so the caller only learns that an error
                    // happened.
                    showDialog()
                }
            }
        }

    // The factory runs when the view is first created. A null, empty or malformed paymentUrl
    // throws there instead of being reported through onResult.
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = {
            val view = PaymentWebView(context)
            view.setLayout(context)
            view.initViews()
            val urlString =
                model.paymentUrl
                    ?.takeIf { url -> url.isNotEmpty() && URLUtil.isValidUrl(url) }
                    ?: throw RuntimeException("Invalid url")
            if (paymentCallback == null) {
                throw RuntimeException("Callback can't be null")
            }
            val webView = view.webView
            webView.c.set(false)
            webView.webViewClient = PaymentWebViewClient(webView, paymentCallback)
            webView.webChromeClient = PaymentWebChromeClient(webView)
            webView.addJavascriptInterface(
                PaymentJavascriptInterface(webView.context, paymentCallback),
                "PAYBM_MOBILE",
            )
            webView.loadUrl("$urlString?VersionSDK=${"3.9".replace(".", "_")}")
            view
        },
    )
}

/**
 * Each SDK value maps to the app value of the same name. Because the when is an expression, it
 * must cover every constant of APResultEnum.
 */
private fun fromTeldaTor(result: APResultEnum): TeldaTorAPResultEnum =
    when (result) {
        APResultEnum.SUCCESS -> TeldaTorAPResultEnum.SUCCESS
        APResultEnum.SUCCESS_MANY -> TeldaTorAPResultEnum.SUCCESS_MANY
        APResultEnum.PENDING -> TeldaTorAPResultEnum.PENDING
        APResultEnum.FAILURE -> TeldaTorAPResultEnum.FAILURE
        APResultEnum.TRANSACTION_CANCELED -> TeldaTorAPResultEnum.TRANSACTION_CANCELED
    }
