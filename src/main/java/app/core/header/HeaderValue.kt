/*
 * Packs five unrelated behaviours into one base class. The constructor picks one and records it in
 * kind, and each kind reads context and state differently. Kind 4 is a header value with
 * parameters that prints as the content followed by "; name=value" pairs. Kind 3 caches wrappers
 * for action menu items, kind 2 registers a broadcast receiver through a host, kind 1 is a
 * reusable two-slot range and kind 0 builds a fetcher from a class. Each method casts context or
 * state to what its own kind stores, so calling it on an object of another kind breaks at those
 * casts.
 */
package app.core.header

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import androidx.collection.U_2
import app.dispatch.HeaderReceiver
import app.di.HeaderEntry
import app.di.TokenChars
import app.pdf.HeaderHost
import menu.ActionMenuItem
import menuwrapper.MenuItemWrapper
import loader.FetcherFactory
import loader.HeaderSource
import loader.Fetcher
import java.io.File

// What context and state hold depends on the constructor used, recorded in kind.
abstract class HeaderValue : HeaderSource {

    /**
     * Range kind: state starts as a two-slot array that setRange overwrites in place, and context
     * stays unused.
     */
    constructor() {
        this.kind = 1
        this.context = null
        this.state = IntArray(2)
    }

    /**
     * Fetcher kind: createFetcher reads the Context from context and the requested class from
     * state.
     */
    constructor(context: Context, type: Class<*>) {
        this.kind = 0
        this.context = context
        this.state = type
    }

    /**
     * Receiver kind: context starts null and later holds the HeaderReceiver made by
     * registerReceiver, while state keeps the host whose hostContext does the registering.
     */
    constructor(host: HeaderHost) {
        this.kind = 2
        this.context = null
        this.state = host
    }

    /**
     * Menu kind: state stays null until wrapMenuItem first needs its cache.
     */
    constructor(context: Context) {
        this.kind = 3
        this.context = context
        this.state = null
    }

    /**
     * Header kind: context holds the main value that text returns and toString prints first, and
     * state holds the parameters that findValue searches.
     */
    constructor(content: String, parameters: List<HeaderEntry>) {
        this.kind = 4
        this.context = content
        this.state = parameters
    }

    /**
     * Set once by the constructor, and it fixes how the two untyped fields below are read.
     */
    @JvmField
    val kind: Int
    /**
     * Both fields are mutable because registerReceiver, unregisterReceiver and wrapMenuItem
     * replace their contents after construction.
     */
    @JvmField
    var context: Any?
    @JvmField
    var state: Any?

    override fun toString(): String {
        // Only the header kind builds its own text, and every other kind falls back to the default
        // object string.
        return when (kind) {
            4 -> {
                val content = context as String
                val parameters = state as List<HeaderEntry>
                if (parameters.isEmpty()) {
                    content
                } else {
                    // Capacity estimate: each parameter adds its name, its value and three
                    // characters for "; " and "=". For content text/plain with charset=utf-8 that
                    // gives 10 + 7 + 5 + 3 = 25, and quoting can still make the builder grow.
                    var size = 0
                    for (param in parameters) {
                        size += param.value.length + param.name.length + 3
                    }
                    val builder = StringBuilder(content.length + size)
                    builder.append(content)
                    // Parameters keep list order and duplicates are all printed, so the example
                    // above yields text/plain; charset=utf-8.
                    for (index in 0..parameters.lastIndex) {
                        val param = parameters[index]
                        builder.append("; ")
                        builder.append(param.name)
                        builder.append("=")
                        builder.append(escapeIfNeeded(param.value))
                    }
                    builder.toString()
                }
            }
            else -> super.toString()
        }
    }

    // Values that are empty or contain a separator get quoted; already quoted values stay as they are.
    private fun escapeIfNeeded(value: String): String {
        // An empty value becomes a pair of quotes, so a parameter never ends in a bare "=".
        if (value.isEmpty()) {
            return quote(value)
        }
        // A value that is already quoted is returned untouched, so quote never wraps it a second
        // time.
        if (isQuoted(value)) {
            return value
        }
        val separators = TokenChars.separators
        // A single character from TokenChars.separators is enough to quote the whole value.
        for (ch in value) {
            if (separators.contains(ch)) {
                return quote(value)
            }
        }
        return value
    }

    // True when the value is wrapped in quotes and every inner quote is escaped by an odd number of backslashes.
    private fun isQuoted(value: String): Boolean {
        // The value needs both an opening and a closing quote, so shorter strings cannot qualify.
        if (value.length < 2) {
            return false
        }
        if (value.first() != '"' || value.last() != '"') {
            return false
        }
        // Scans from index 1 for each quote, and the quote at lastIndex ends the loop. In "a\"b"
        // the inner quote at index 3 has one backslash before it and passes, while "a"b" has none
        // before index 2 and fails.
        var index = 1
        do {
            index = value.indexOf('"', index)
            if (index == value.lastIndex) {
                break
            }
            var slashes = 0
            var slashIndex = index - 1
            // Counts the run of backslashes directly before the quote. The walk stops at the
            // opening quote at index 0 at the latest, so it stays inside the string.
            while (value[slashIndex] == '\\') {
                slashes++
                slashIndex--
            }
            // An even count means the backslashes escape each other, so the quote is bare.
            if (slashes % 2 == 0) {
                return false
            }
            index++
        } while (index < value.length)
        return true
    }

    /**
     * Wraps the value in quotes and escapes tab, newline, carriage return, quote and backslash, so
     * a"b becomes "a\"b".
     */
    private fun quote(value: String): String {
        val builder = StringBuilder("\"")
        for (ch in value) {
            when (ch) {
                '\t' -> builder.append("\\t")
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                '"' -> builder.append("\\\"")
                '\\' -> builder.append("\\\\")
                else -> builder.append(ch)
            }
        }
        return builder.append("\"").toString()
    }

    /**
     * Menu kind: each ActionMenuItem is wrapped once, and later calls with that item return the
     * same MenuItemWrapper. Other items pass through unchanged.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is ActionMenuItem) {
            // The cache is created on first use, looked up with get and filled with put, so an
            // object that only sees plain items never allocates it.
            if (state == null) {
                state = U_2<ActionMenuItem, MenuItem>(0)
            }
            val cache = state as U_2<ActionMenuItem, MenuItem>
            var cachedItem = cache.get(item)
            if (cachedItem == null) {
                cachedItem = MenuItemWrapper(context as Context, item)
                cache.put(item, cachedItem)
            }
            return cachedItem
        }
        return item
    }

    /**
     * registerReceiver reads this on every call, and a filter without actions leaves nothing
     * registered.
     */
    abstract fun createIntentFilter(): IntentFilter

    abstract fun following(current: Int): IntArray?

    abstract fun resolveMode(): Int

    abstract fun onChange()

    abstract fun preceding(current: Int): IntArray?

    fun setRange(rangeStart: Int, rangeEnd: Int): IntArray? {
        // Negative bounds and equal bounds give null, and the order of the bounds is not checked.
        // setRange(3, 7) yields [3, 7], while setRange(5, 5) yields null.
        if (rangeStart < 0 || rangeEnd < 0 || rangeStart == rangeEnd) {
            return null
        }
        // Returns the one shared array, so a later call overwrites what earlier callers still
        // hold.
        val range = state as IntArray
        range[0] = rangeStart
        range[1] = rangeEnd
        return range
    }

    val text: String
        get() {
            // Header kind: a null main value throws instead of returning null.
            val value = context as String?
            if (value != null) {
                return value
            }
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }

    /**
     * Names match ignoring case and the first matching parameter wins, so with duplicates the
     * earlier value is returned. No match gives null.
     */
    fun findValue(name: String): String? {
        for (paramValue in state as List<HeaderEntry>) {
            if (paramValue.name.equals(name, ignoreCase = true)) {
                return paramValue.value
            }
        }
        return null
    }


    fun registerReceiver() {
        // Dropping any earlier receiver first keeps repeated calls from registering twice.
        unregisterReceiver()
        val intentFilter = createIntentFilter()
        // An empty filter returns here, after the old receiver is already gone.
        if (intentFilter.countActions() == 0) {
            return
        }
        // unregisterReceiver has just cleared context, so each registration builds a new
        // HeaderReceiver.
        if (context == null) {
            context = HeaderReceiver(4, this, false)
        }
        (state as HeaderHost).hostContext.registerReceiver(context as HeaderReceiver, intentFilter)
    }

    override fun createFetcher(factory: FetcherFactory): Fetcher? {
        // Fetcher kind: the factory builds two fetchers for the same class, one with File and one
        // with Uri, and both go to FileFetcher along with the context.
        val type = state as Class<*>
        return FileFetcher(context as Context, factory.build(File::class.java, type), factory.build(Uri::class.java, type), type)
    }

    fun unregisterReceiver() {
        val receiver = context as HeaderReceiver?
        if (receiver != null) {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered. That exception is ignored, so context is still cleared.
            try {
                (state as HeaderHost).hostContext.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
            }
            context = null
        }
    }

}
