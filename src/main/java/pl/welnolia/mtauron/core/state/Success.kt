package pl.welnolia.mtauron.core.state

import androidx.compose.runtime.Immutable

/**
 * Represents a value which has successfully been loaded and contains a value of type [T].
 */
@Immutable
public data class Success<T>(private val value: T) : Async<T>(true, false, value) {
    /**
     * Invoke this to get the value if the Async is [Success].
     */
    override operator fun invoke(): T = value
    /**
     * Uses the same format as Loading's toString, so logged state changes read alike.
     */
    override fun toString(): String = "Success(value=$value)"
}
