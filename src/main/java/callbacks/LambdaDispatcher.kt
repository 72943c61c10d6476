/*
 * Bundles many one-argument callbacks into one class. Each instance holds four untyped slots and
 * an integer kind, and invoke casts the slots and its argument to the types that kind needs. Kind
 * 0 updates a URL cache index inside a preferences edit, kind 1 configures a PdfRendererView, and
 * kind 2 reads a channel into a buffer; the rest forward to screen or service functions. A slot of
 * the wrong type for its kind fails with ClassCastException when invoke runs, not at construction.
 */
package callbacks

import U6.q_2

import androidx.compose.foundation.lazy.n
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Q0_2
import androidx.compose.runtime.d0
import androidx.compose.ui.platform.w0_2
import androidx.lifecycle.t_2

import b8.m_2

import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.util.CacheStrategy

import coroutines.CoroutineContext

import io.ktor.client.plugins.E_2

import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.HashSet
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref.IntRef

import kotlinx.coroutines.A_2
import kotlinx.coroutines.B_2

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.coreUi.flashlight.WelnoliaFlashlight_androidKt
import pl.welnolia.mtauron.data.sources.remote._AgreementServiceImpl
import pl.welnolia.mtauron.data.sources.remote._InvoiceServiceImpl
import pl.welnolia.mtauron.data.sources.remote._MeterServiceImpl
import pl.welnolia.mtauron.features.intro.login.LoginScreenKt
import pl.welnolia.mtauron.features.intro.login.LoginViewModel
import pl.welnolia.mtauron.features.main.archival.ArchivalInvoicesScreenKt
import pl.welnolia.mtauron.features.main.archival.ArchivalInvoicesViewModel

/**
 * The four slots have no fixed meaning; only kind decides how invoke reads them, so callers must
 * place values in the order the matching branch casts them.
 */
class LambdaDispatcher(
    @JvmField val owner: Any?,
    @JvmField val source: Any?,
    @JvmField val strategy: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : j7.c_2 {

    /**
     * Builds a kind 1 instance, storing them, us, cacheStrategy and hasHandled in owner, source,
     * strategy and state, in that order.
     */
    constructor(
        them: com.rajat.pdfviewer.compose.b_2,
        us: com.rajat.pdfviewer.util.g_2,
        pdfRendererView: com.rajat.pdfviewer.a_2,
        lifecycleScope: t_2,
        cacheStrategy: CacheStrategy,
        hasHandled: d0<Boolean>,
        statusListener: d0<Any?>,
    ) : this(them, us, cacheStrategy, hasHandled, 1)

    /**
     * Any kind outside 0 to 7 falls to the else branch, so an unexpected kind is handled as the
     * archival invoices list.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val cacheIndex = owner as CacheIndex
            val url = source as String
            val cacheKey = strategy as String
            val urlKey = state as androidx.datastore.preferences.core.e_2
            val preferences = p1 as androidx.datastore.preferences.core.b_2
            // Branches on whether url equals the value read for lastUrlKey, so repeating the most
            // recent URL does not grow the size counter.
            if ((org.slf4j.helpers.h_2.l(preferences, CacheIndex.lastUrlKey, "") as String) == url) {
                // Same URL as last time: move it into the urlKey set unless its key is already cacheKey
                val existingKey = cacheIndex.findKeyForUrl(preferences, url)
                if (existingKey != null && existingKey.a != cacheKey) {
                    // Locks on the shared cacheIndex so that removing and re-adding the URL is not
                    // interleaved with another edit that locks the same index.
                    synchronized(cacheIndex) {
                        cacheIndex.removeUrl(preferences, url)
                        // Builds a new HashSet from the stored one and writes that back, leaving
                        // the set read from preferences untouched.
                        val currentUrls = HashSet(
                            org.slf4j.helpers.h_2.l(preferences, urlKey, HashSet<String>()) as Collection<String>
                        )
                        currentUrls.add(url)
                        preferences.f(urlKey, currentUrls)
                    }
                }
            } else {
                // Incrementing the cache size
                var currentSize = org.slf4j.helpers.h_2.l(preferences, CacheIndex.cacheSizeKey, 0L) as Long
                // Eviction runs only when the next count is exactly 30. A stored 29 triggers it
                // and one entry is evicted to leave 28, then the write below brings the count back
                // to 29, so adding through this path keeps it under 30.
                if (currentSize + 1 == 30L) {
                    synchronized(cacheIndex) {
                        // Reads the size again inside the lock, so the decrement below starts from
                        // the value seen while holding it.
                        val size = org.slf4j.helpers.h_2.l(preferences, CacheIndex.cacheSizeKey, 0L) as Long
                        // Cache is full: drop the lexicographically smallest URL from whichever set holds it
                        var cacheKeyToRemove = ""
                        var urls: Set<String> = HashSet()
                        var leastUsedUrl: String? = null
                        for ((key, value) in preferences.a()) {
                            if (value is Set<*>) {
                                val keyUrls = value as Set<String>
                                for (candidate in keyUrls) {
                                    // Skips any candidate that is not strictly below the current
                                    // minimum, and ties keep the first one found. With sets {b, c}
                                    // and {a}, the URL a and its key are chosen.
                                    if (leastUsedUrl != null && leastUsedUrl <= candidate) {
                                        continue
                                    }
                                    cacheKeyToRemove = (key as androidx.datastore.preferences.core.e_2).a
                                    leastUsedUrl = candidate
                                    urls = keyUrls
                                }
                            }
                        }

                        // Removes the URL from a copy and writes it under the chosen key name, so
                        // it disappears from exactly one set.
                        val currentUrls = HashSet<String?>(urls)
                        currentUrls.remove(leastUsedUrl)
                        preferences.f(androidx.datastore.preferences.core.i_2.e(cacheKeyToRemove), currentUrls)
                        currentSize = size - 1
                        preferences.e(CacheIndex.cacheSizeKey, currentSize)
                    }
                }
                // Updating the URL set
                val currentUrls = HashSet(
                    org.slf4j.helpers.h_2.l(preferences, urlKey, HashSet<String>()) as Collection<String>
                )
                currentUrls.add(url)
                preferences.f(urlKey, currentUrls)
                // Written after the URL set, so the stored count includes the URL just added; with
                // no eviction, a stored 10 becomes 11.
                preferences.e(CacheIndex.cacheSizeKey, currentSize + 1)
                preferences.e(CacheIndex.lastUrlKey, url)
            }
            null
        }

        1 -> {
            val them = owner as com.rajat.pdfviewer.compose.b_2
            val us = source as com.rajat.pdfviewer.util.g_2
            val cacheStrategy = strategy as CacheStrategy
            val hasHandled = state as d0<Boolean>
            (p1 as PdfRendererView).also { pdfRendererView: PdfRendererView ->
                pdfRendererView.setStatusListener(them)
                pdfRendererView.setZoomListener(null)
                // hasHandled is a state flag that limits the document load to one call. It is set
                // only on the f_2 path, so any other us leaves it false and a later invocation
                // checks again.
                if (!hasHandled.value) {
                    when (us) {
                        is com.rajat.pdfviewer.util.f_2 -> {
                            pdfRendererView.d(us.a, cacheStrategy)
                            hasHandled.value = true
                        }
                    }
                }
            }
            q_2.a
        }

        2 -> {
            // bytesRead is shared with the caller and holds the count returned by
            // ReadableByteChannel.read, which is -1 at end of stream.
            val bytesRead = owner as IntRef
            val channel: ReadableByteChannel = source as m_2
            val request = strategy as q6.d_2
            val callContext = state as CoroutineContext
            bytesRead.element = (p1 as ByteBuffer)
                .let {
                    try {
                        channel.read(it)
                    } catch (cause: Throwable) {
                        // Prefer the job's cancellation cause over the read failure
                        val cancellationCause = runCatching { B_2.s(callContext).L() }
                            .getOrNull() as CancellationException?
                        val failure = cancellationCause ?: cause
                        // Only a SocketTimeoutException is passed with the request to E_2.a and
                        // the result thrown; any other failure, including a cancellation cause, is
                        // rethrown unchanged.
                        throw if (failure is SocketTimeoutException) {
                            E_2.a(
                                request,
                                failure
                            )
                        } else {
                            failure
                        }
                    }
                }
            q_2.a
        }

        // Kinds 3 to 7 pass the four slots and the argument, cast in slot order, straight to the
        // named function and return its result.
        3 -> WelnoliaFlashlight_androidKt.onFlashlightToggled(
            owner as A_2,
            source as d0<Boolean>,
            strategy as com.airbnb.lottie.compose.b_2,
            state as com.airbnb.lottie.compose.h_2,
            p1 as Boolean
        )

        4 -> _AgreementServiceImpl.configureAgreementRequest(
            owner as _AgreementServiceImpl,
            source as String,
            strategy as String,
            state as String,
            p1 as q6.c_2
        )

        5 -> _InvoiceServiceImpl.configureInvoiceRequest(
            owner as _InvoiceServiceImpl,
            source as String,
            strategy as String,
            state as String,
            p1 as q6.c_2
        )

        6 -> _MeterServiceImpl.configureMeterRequest(
            owner as _MeterServiceImpl,
            source as String,
            strategy as String,
            state as String,
            p1 as q6.c_2
        )

        7 -> LoginScreenKt.onLoginKeyboardAction(
            owner as androidx.compose.ui.focus.g_2,
            source as w0_2,
            strategy as LoginViewModel,
            state as Q0_2,
            p1 as v_2
        )

        else -> ArchivalInvoicesScreenKt.archivalInvoicesListContent(
            owner as cafe.adriel.voyager.navigator.b_2,
            source as Q0_2,
            strategy as ArchivalInvoicesViewModel,
            state as WelnoliaFirebaseProvider,
            p1 as n
        )
    }
}
