/*
 * Error callback that silently drops the given Throwable, neither logging nor rethrowing it.
 */
package pl.welnolia.mtauron.ui.main

internal object MainActivityOpenOrderService12 : Function1<Throwable, Unit> {
	override fun invoke(e: Throwable) {
	}
}
