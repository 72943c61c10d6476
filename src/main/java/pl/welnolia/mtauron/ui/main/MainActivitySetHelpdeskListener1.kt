/*
 * Bound reference to MainActivity.openHelpdeskPhone; invoke casts the bound receiver to
 * MainActivity and calls that method with no arguments.
 */
package pl.welnolia.mtauron.ui.main

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MainActivitySetHelpdeskListener1(boundReceiver: Any?) : FunctionReferenceImpl(0, boundReceiver, MainActivity::class.java, "openHelpdeskPhone", "openHelpdeskPhone()V", 0), Function0<Unit> {
	override fun invoke() {
		(receiver as MainActivity).openHelpdeskPhone()
	}
}
