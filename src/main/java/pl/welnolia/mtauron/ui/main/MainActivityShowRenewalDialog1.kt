/*
 * Bound reference to MainActivity.onRenewalDialogAccept; invoke casts the bound receiver to
 * MainActivity and calls that method with no arguments.
 */
package pl.welnolia.mtauron.ui.main

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MainActivityShowRenewalDialog1(boundReceiver: Any?) : FunctionReferenceImpl(0, boundReceiver, MainActivity::class.java, "onRenewalDialogAccept", "onRenewalDialogAccept()V", 0), Function0<Unit> {
	override fun invoke() {
		(receiver as MainActivity).onRenewalDialogAccept()
	}
}
