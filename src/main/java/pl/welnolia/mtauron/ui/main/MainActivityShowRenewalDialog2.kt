/*
 * Bound reference to MainActivity.onRenewalDialogCancel; invoke casts the bound receiver to
 * MainActivity and calls that method with no arguments.
 */
package pl.welnolia.mtauron.ui.main

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MainActivityShowRenewalDialog2(boundReceiver: Any?) : FunctionReferenceImpl(0, boundReceiver, MainActivity::class.java, "onRenewalDialogCancel", "onRenewalDialogCancel()V", 0), Function0<Unit> {
	override fun invoke() {
		(receiver as MainActivity).onRenewalDialogCancel()
	}
}
