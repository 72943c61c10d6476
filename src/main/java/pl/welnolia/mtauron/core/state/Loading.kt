package pl.welnolia.mtauron.core.state

import androidx.compose.runtime.Immutable

/**
 * Represents a value which is being asynchronously loaded and optionally contains a value of type [T].
 */
@Immutable
public data class Loading<T>(
    private val value: T? = null
) : Async<T>(false, false, value), Incomplete {
    /**
     * Shows the carried value, which is null while nothing has loaded yet.
     */
    override fun toString(): String = "Loading(value=$value)"
}
