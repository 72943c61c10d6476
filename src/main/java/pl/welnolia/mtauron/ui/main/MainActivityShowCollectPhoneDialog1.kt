/*
 * Bound reference to MainActivity.showChangePhoneNumber; invoke casts the bound receiver to
 * MainActivity and calls that method with no arguments.
 */
package pl.welnolia.mtauron.ui.main

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MainActivityShowCollectPhoneDialog1(boundReceiver: Any?) : FunctionReferenceImpl(0, boundReceiver, MainActivity::class.java, "showChangePhoneNumber", "showChangePhoneNumber()V", 0), Function0<Unit> {
	override fun invoke() {
		(receiver as MainActivity).showChangePhoneNumber()
	}
}
