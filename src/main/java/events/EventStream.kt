package events

import io.reactivex.Observable

/**
 * A stream of UI events (PaymentHeaderComponent keeps one of its checkbox changes).
 */
typealias EventStream<T> = Observable<T>
