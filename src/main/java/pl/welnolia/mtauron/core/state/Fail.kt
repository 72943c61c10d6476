package pl.welnolia.mtauron.core.state

import androidx.compose.runtime.Immutable

/**
 * Represents an operation that failed, optionally contains a value of type [T].
 */
@Immutable
public data class Fail<T>(
    val error: Throwable,
    private val value: T? = null,
) : Async<T>(true, true, value) {
    /**
     * Two failures are equal when the error class and message match; the value and stack trace are
     * ignored.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is Fail<*> -> {
            error.javaClass == other.error.javaClass && error.message == other.error.message
        }

        else -> false
    }

    /**
     * Hashes only the fields that equals compares.
     */
    override fun hashCode(): Int = arrayOf(error::class, error.message).contentHashCode()
}
