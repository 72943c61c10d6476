/*
 * Error callback that prints the stack trace of whatever Throwable it receives.
 */
package pl.welnolia.mtauron.ui.main

internal object MainActivityCheckCameraPermission12 : Function1<Throwable, Unit> {
	override fun invoke(e: Throwable) {
		e.printStackTrace()
	}
}
