/*
 * Helpers to pick a random element, keep a prefix, or emit a list's items one by one.
 */
package pl.welnolia.mtauron.core.utils

import java.util.Random
import io.reactivex.Observable

fun <E> List<E>.getRandomElement() = this[Random().nextInt(size)]

fun <T> List<T>.itemsBefore(maxIndex: Int): List<T> {
    return try {
        // With maxIndex 1, [a, b, c] gives [a, b]; a negative maxIndex gives an empty list.
        filterIndexed { index, _ -> index <= maxIndex }.toList()
    } catch (e: IndexOutOfBoundsException) {
        this
    }
}

fun <T> List<T>.toItemsObservable(): Observable<T> = Observable.just(this).flatMapIterable { it }
