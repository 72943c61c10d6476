/*
 * Supplier for ContractsFragment that, on each invoke, returns what e yields on a_2.a(callbacks)
 * for that class, the stored qualifier and parameters.
 */
package pl.welnolia.mtauron.ui.main

import android.content.ComponentCallbacks
import ff.a_2
import pl.welnolia.mtauron.ui.paymentsView.contractList.ContractsFragment

class MainActivityInject3(
	private val callbacks: ComponentCallbacks,
	private val qualifier: qf.a_2?,
	private val parameters: Function0<*>?) : Function0<Any> {
	override fun invoke(): Any {
		return a_2.a(callbacks).e(ContractsFragment::class, this.qualifier, this.parameters)
	}
}
