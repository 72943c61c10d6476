/*
 * Context helpers that send analytics events to Firebase and HMS and open URLs. Each logging
 * helper first checks that the application context is MWelnoliaApplication with isDemo false, and
 * otherwise does nothing. The URL openers are function-typed values with a Context receiver. They
 * start a browser intent or one of two WebView activities, passing the URLs as string extras.
 */
package pl.welnolia.mtauron.utils.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.analytics.HiAnalytics

import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.core.utils.removePolishChar
import pl.welnolia.mtauron.ui.webView.WebViewActivity
import pl.welnolia.mtauron.ui.webView.WebViewWithRedirectActivity

/**
 * Logs nothing unless the application context is MWelnoliaApplication and the app is not in demo
 * mode.
 */
fun Context.logFirebaseEvent(eventNameStringId: Int) {
    val application: MWelnoliaApplication? =
        (applicationContext as? MWelnoliaApplication)

    if (application != null && !application.isDemo) {
        Log.i("Analitics", getString(eventNameStringId))
        FirebaseAnalytics.getInstance(this).logEvent(getString(eventNameStringId), null)
        // Firebase gets no parameters while HMS gets an empty Bundle. The HMS name also passes
        // through removePolishChar, so the two services can record different names for the same
        // resource.
        HiAnalytics.getInstance(this).onEvent(
            getString(eventNameStringId).removePolishChar(),
            Bundle()
        )
    }
}

/**
 * The extension above compiles to a static logFirebaseEvent(Context, int), the same JVM signature
 * as this function, so this one is renamed to avoid the clash.
 */
@JvmName("logFirebaseEventOf")
fun logFirebaseEvent(context: Context, messageRes: Int) = context.logFirebaseEvent(messageRes)

/**
 * Sends to Firebase only. The HMS counterpart is logHMSEventWithBundle. A function value, so it
 * reads both as context.logFirebaseEventWithBundle(id, bundle) and as
 * logFirebaseEventWithBundle(context, id, bundle), as do the startUrlIntent values.
 */
val logFirebaseEventWithBundle: Context.(Int, Bundle) -> Unit = { eventNameStringId, bundle ->
    val application: MWelnoliaApplication? =
        (applicationContext as? MWelnoliaApplication)

    if (application != null && !application.isDemo) {
        FirebaseAnalytics.getInstance(this).logEvent(getString(eventNameStringId), bundle)
    }
}

fun Context.logHMSEventWithBundle(eventNameStringId: Int, bundle: Bundle) {
    val application: MWelnoliaApplication? =
        (applicationContext as? MWelnoliaApplication)

    if (application != null && !application.isDemo) {
        HiAnalytics.getInstance(this).onEvent(
            getString(eventNameStringId).removePolishChar(),
            bundle
        )
    }
}

val startUrlIntentInBrowser: Context.(String) -> Unit = { url ->
    val browserIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
    }

    if (browserIntent.resolveActivity(packageManager) != null) {
        // When resolveActivity returns null, no installed app handles the URL, and the intent is
        // dropped instead of startActivity throwing ActivityNotFoundException.
        startActivity(browserIntent)
    }
}

val startUrlIntentInWebView: Context.(String) -> Unit = { url ->
    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra("webViewKey", url).let { startActivity(intent) }
}

/**
 * The redirect URL goes under webViewKey, the key startUrlIntentInWebView uses for its single URL,
 * and the base URL goes under webViewBaseUrlKey.
 */
val startUrlIntentInWebViewWithRedirect: Context.(String, String) -> Unit = { url, redirectUrl ->
    val intent = Intent(this, WebViewWithRedirectActivity::class.java)
        .putExtra("webViewKey", redirectUrl)
        .putExtra("webViewBaseUrlKey", url)
    startActivity(intent)
}

/**
 * Takes a literal event name instead of a string resource, and passes the same nullable bundle to
 * both services.
 */
fun Context.logFirebaseEvent(eventString: String, bundle: Bundle? = null) {
    val application: MWelnoliaApplication? =
        (applicationContext as? MWelnoliaApplication)

    if (application != null && !application.isDemo) {
        FirebaseAnalytics.getInstance(this).logEvent(eventString, bundle)
        HiAnalytics.getInstance(this).onEvent(
            eventString.removePolishChar(),
            bundle
        )
    }
}
