/*
 * Collects standalone helpers. They build a Ktor client on an OkHttp engine and open links as PDFs
 * or web pages through chooser intents, showing toasts when that fails. They also hit-test a
 * drag-and-drop position and handle throwables, tasks, futures, hex and byte conversion, and
 * Bundle or View compatibility. The helpers share no state; only openUrl depends on another one,
 * openWebPage, which it uses as its fallback.
 */
package app.webutil

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewParent
import android.webkit.URLUtil
import android.widget.Toast
import androidx.compose.ui.draganddrop.f_2
import androidx.compose.ui.node.l_2
import androidx.compose.ui.node.t_2
import apilevel.ApiLevel
import com.google.common.base.i_2
import compat.BundleApi34
import executors.DirectExecutor
import futures.PendingFuture
import handlers.CompletionHandler
import hexformat.HexTable
import io.ktor.client.engine.h_2
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.d0
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.x_2
import app.dispatch.LambdaDispatcher
import links.SelectionAction
import listeners.CompletionListener
import logging.Logger
import parcel.StoredParcelable
import pl.welnolia.mtauron.R
import reflection.SuppressedReflection
import tasks.PendingTask

// An OkHttp engine is built directly; engineFactory is not consulted.
fun createHttpClient(engineFactory: h_2, block: io.ktor.client.c_2.() -> Unit): io.ktor.client.b_2 {
    // The caller's block runs on the client config first. Its engine block, config.d, then runs on
    // the OkHttp engine config after the dispatcher is set, so that block can replace the
    // dispatcher.
    val config = io.ktor.client.c_2()
    config.block()
    val innerBlock = config.d

    // Read for its class-initialization side effect.
    io.ktor.client.engine.okhttp.c_2.t
    val engineConfig = io.ktor.client.engine.okhttp.b_2()
    engineConfig.a = LambdaDispatcher(11)
    innerBlock.invoke(engineConfig)

    val engine = io.ktor.client.engine.okhttp.c_2(engineConfig)
    val client = io.ktor.client.b_2(engine, config, true)

    (client.e.get(x_2.b)!! as d0).v0(CompletionHandler(25, engine))
    return client
}

fun openUrl(context: Context?, url: String?, selectionAction: SelectionAction?) {
    if (context != null) {
        // A null context does nothing. A null, empty or invalid URL is logged and reported with a
        // toast: WEB_PAGE gets the web-link message and any other action, including null, gets the
        // PDF-link message.
        if (url.isNullOrEmpty() || !URLUtil.isValidUrl(url)) {
            Logger.log("loadUrl()", "Invalid URL: $url", null)
            Toast.makeText(
                context.applicationContext,
                context.getString(
                    if (selectionAction == SelectionAction.WEB_PAGE) R.string.contact_web_link_error else R.string.pdf_link_error,
                ),
                Toast.LENGTH_LONG,
            ).show()
            return
        }
        val uri = Uri.parse(url)
        if (uri == null) {
            Logger.log("loadUrl()", "Null URI from URL: $url", null)
            Toast.makeText(
                context.applicationContext,
                context.getString(
                    if (selectionAction == SelectionAction.WEB_PAGE) R.string.contact_web_link_error else R.string.pdf_link_error,
                ),
                Toast.LENGTH_LONG,
            ).show()
            return
        }
        try {
            // A null selectionAction throws here; the outer catch logs it and shows the
            // cannot-load toast. Ordinal 0 opens a PDF chooser, ordinal 1 opens a web page, and
            // other ordinals do nothing.
            val ordinal = selectionAction!!.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    openWebPage(uri, context)
                }
            } else {
                try {
                    val intent = Intent("android.intent.action.VIEW").setDataAndType(uri, "application/pdf")
                    intent.addFlags(268435456)
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.pdf_choser_label)))
                } catch (e: Exception) {
                    Logger.log("startPdfReader()", "PDF reader app doesn't exist", null)
                    openWebPage(uri, context)
                }
            }
        } catch (e: Exception) {
            Logger.log("loadUrl()", "Problem while loading url", e)
            Toast.makeText(context.applicationContext, context.getString(R.string.cannot_load_website), 1).show()
        }
    }
}

/**
 * Failures here are only logged, with no toast, so the outer catch in openUrl never sees them.
 */
fun openWebPage(uri: Uri, context: Context) {
    try {
        val intent = Intent("android.intent.action.VIEW", uri)
        intent.addFlags(268435456)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.webpage_choser_label)))
    } catch (e: Exception) {
        Logger.log("startWebPage()", "WebBrowser app doesn't exist", null)
    }
}

/**
 * Both flags must be true. Offsets and positions pack x and y as float bits in the high and low 32
 * bits, while size B packs integer width and height. With an offset of (10, 20) and a size of
 * 100x50, a point is inside when x is in [10, 110] and y is in [20, 70], edges included.
 */
fun f_2.isInsideBounds(position: Long): Boolean {
    if (a.y) {
        val coordinator = l_2.t(this).P.d as t_2
        if (coordinator.c0_3.y) {
            val offsetInRoot = coordinator.R(0L)
            val left = Float.fromBits((offsetInRoot shr 32).toInt())
            val top = Float.fromBits((offsetInRoot and 0xFFFFFFFFL).toInt())
            val size = B
            val bottom = (size and 0xFFFFFFFFL).toInt() + top
            val x = Float.fromBits((position shr 32).toInt())
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

fun addSuppressedSafely(e: Throwable, exception: Throwable) {
    // Throwable.addSuppressed rejects self-suppression, so the same instance is skipped. An
    // unknown API level (null) counts as 19 or newer.
    if (e !== exception) {
        val apiLevel = ApiLevel.sdkInt
        if (apiLevel == null || apiLevel >= 19) {
            e.addSuppressed(exception)
            return
        }
        // Older platforms go through the reflected method, if there is one.
        val method = SuppressedReflection.addSuppressedMethod
        // Below API level 19 the call goes through the reflected method when it exists; otherwise
        // nothing happens.
        method?.invoke(e, exception)
    }
}

suspend fun PendingTask.awaitTask(): Any? {
    // A finished task is settled without suspending. Its exception is thrown first, then
    // cancellation, and only then is the result returned.
    if (isComplete()) {
        val exception = getException()
        if (exception != null) {
            throw exception
        } else if (canceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            return getResult()
        }
    }

    // An unfinished task suspends the caller until the listener, attached with DirectExecutor,
    // receives the completion and passes it to the continuation.
    return suspendCancellableCoroutine<Any?> { continuation ->
        addOnCompleteListener(DirectExecutor, CompletionListener(7, continuation))
    }
}

/**
 * Throws a [NullPointerException] if [array] contains `null` in its first [count] elements.
 *
 * **Note** this method does not copy array.
 */
fun checkArrayElementsNotNull(count: Int, array: Array<*>) {
    for (i in 0 until count) if (array[i] == null) throw NullPointerException("at index $i")
}

fun checkHyphenAt(index: Int, value: String) {
    // An index outside value throws StringIndexOutOfBoundsException before the check. For value
    // "ab-c", index 2 passes and index 1 throws IllegalArgumentException.
    require(value[index] == '-') {
        "Expected '-' (hyphen) at index $index, but was '${value[index]}'"
    }
}

fun currentThreadId(): Long = Thread.currentThread().id

// Writes bytes startIndex..endIndex of value (counted from the most significant byte) as hex digit pairs.
fun writeLongAsHex(value: Long, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    var offset = destinationOffset
    // Byte indexes map to shift amounts from the most significant byte. startIndex 6 and endIndex
    // 8 give shifts 1 down to 0, so two bytes become four chars. When endIndex is not greater than
    // startIndex, nothing is written.
    var shiftIndex = 7 - startIndex
    val lastShiftIndex = 8 - endIndex
    if (lastShiftIndex <= shiftIndex) {
        while (true) {
            val byteValue = (value shr (shiftIndex shl 3) and 0xFFL).toInt()
            val hexPair = HexTable.byteToHexPair[byteValue]
            // Each table entry holds two characters: the high byte is written first and the low
            // byte second.
            destination[offset] = (hexPair shr 8).toByte()
            destination[offset + 1] = hexPair.toByte()
            offset += 2
            if (shiftIndex == lastShiftIndex) {
                return
            }
            shiftIndex--
        }
    }
}

@Throws(ExecutionException::class)
fun PendingFuture.getUninterruptibly() {
    i_2.k(this, "Future was expected to be done: %s", isDone)

    var interrupted = false

    // get is retried after every interrupt until it returns, and its value is discarded. The
    // finally block then re-sets the thread's interrupt flag, so a caller still sees the
    // interrupt.
    try {
        while (true) {
            try {
                this.get()
                return
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) Thread.currentThread().interrupt()
    }
}

/**
 * Reads eight bytes from index i as a big-endian Long, masking each one to stop sign extension.
 * Bytes 00 00 00 00 00 00 01 FF give 511.
 */
fun readLong(i: Int, bytes: ByteArray): Long =
    ((bytes[i].toLong() and 0xffL) shl 56) or
        ((bytes[i + 1].toLong() and 0xffL) shl 48) or
        ((bytes[i + 2].toLong() and 0xffL) shl 40) or
        ((bytes[i + 3].toLong() and 0xffL) shl 32) or
        ((bytes[i + 4].toLong() and 0xffL) shl 24) or
        ((bytes[i + 5].toLong() and 0xffL) shl 16) or
        ((bytes[i + 6].toLong() and 0xffL) shl 8) or
        (bytes[i + 7].toLong() and 0xffL)

fun Bundle.getParcelableCompat(key: String): Any? {
    // From API level 34 the lookup is delegated to BundleApi34. Below that, a stored value that is
    // not a StoredParcelable is returned as null.
    return if (Build.VERSION.SDK_INT >= 34) {
        BundleApi34.getParcelable(this, key)
    } else {
        @Suppress("DEPRECATION")
        val parcelable: Parcelable? = getParcelable(key)
        if (StoredParcelable::class.java.isInstance(parcelable)) parcelable else null
    }
}

fun View.findViewParent(): ViewParent? {
    // When parent is null, the parent kept under the TagUnattachedParent tag is used, if it is a
    // ViewParent.
    return parent ?: getTag(R.id.TagUnattachedParent) as? ViewParent
}

fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    this.printStackTrace(pw)

    // The writer is flushed so the whole trace is in the StringWriter before it is read.
    pw.flush()

    return sw.toString()
}
