/*
 * Bound reference to MainActivity.saveDismissPhoneCollectionDate; invoke casts the bound receiver
 * to MainActivity and calls that method, passing no arguments and returning nothing.
 */
package pl.welnolia.mtauron.ui.main

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MainActivityShowCollectPhoneDialog2(boundReceiver: Any?) : FunctionReferenceImpl(0, boundReceiver, MainActivity::class.java, "saveDismissPhoneCollectionDate", "saveDismissPhoneCollectionDate()V", 0), Function0<Unit> {
	override fun invoke() {
		(receiver as MainActivity).saveDismissPhoneCollectionDate()
	}
}
