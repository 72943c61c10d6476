package pl.welnolia.mtauron.core.utils

import android.view.View
import ec.a_2
import java.util.concurrent.TimeUnit
import nd.n_2

/**
 * Interpreted as 1000 ms under clickWithThrottle's default TimeUnit.MILLISECONDS.
 */
const val CLICK_DEBOUNCE: Long = 1000L

fun clickWithThrottle(view: View, time: Long = CLICK_DEBOUNCE, throttleTimeUnit: TimeUnit = TimeUnit.MILLISECONDS): n_2<Any> = a_2.a(view)
    .d0(time, throttleTimeUnit)

fun <T> n_2<T>.emitItemWithDelay(time: Long, timeUnit: TimeUnit): n_2<T> {
    return n_2.k0(
        n_2.G(time, timeUnit),
        this,
        { _: Long, element: T -> element }
    )
}
