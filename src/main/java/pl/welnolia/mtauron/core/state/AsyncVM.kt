/*
 * Maps an Async to Async<Unit>, keeping its state and error but no value.
 */
package pl.welnolia.mtauron.core.state

public fun <T> Async<T>.toUnit(): Async<Unit> = when (this) {
    is Fail -> Fail(error)
    is Loading -> Loading()
    is Success -> Success(Unit)
    Uninitialized -> Uninitialized
}
