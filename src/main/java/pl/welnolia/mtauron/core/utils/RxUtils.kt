/*
 * Rx helpers to throttle view clicks and to pace an Observable's items.
 */
package pl.welnolia.mtauron.core.utils

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

const val CLICK_DEBOUNCE: Long = 1000L

/**
 * throttleFirst passes the first click, then drops clicks for the window, 1000 ms by default.
 */
fun View.clickWithThrottle(time: Long = CLICK_DEBOUNCE, throttleTimeUnit: TimeUnit = TimeUnit.MILLISECONDS): Observable<Any> = RxView.clicks(this)
    .throttleFirst(time, throttleTimeUnit)

fun <T : Any> Observable<T>.emitItemWithDelay(time: Long, timeUnit: TimeUnit): Observable<T> {
    // zip pairs the nth tick with the nth item, so items arrive at most one per interval, the
    // first after one full interval.
    return Observable.zip(
        Observable.interval(time, timeUnit),
        this,
        { _: Long, element: T -> element }
    )
}
