/*
 * Supplier for InvoiceArchiveFragment that, on each invoke, returns what e yields on
 * a_2.a(callbacks) for that class, the stored qualifier and parameters.
 */
package pl.welnolia.mtauron.ui.main

import android.content.ComponentCallbacks
import ff.a_2
import pl.welnolia.mtauron.ui.invoiceArchive.InvoiceArchiveFragment

class MainActivityInject10(
	private val callbacks: ComponentCallbacks,
	private val qualifier: qf.a_2?,
	private val parameters: Function0<*>?
) : Function0<Any> {
	override fun invoke(): Any {
		return a_2.a(callbacks).e(InvoiceArchiveFragment::class, this.qualifier, this.parameters)
	}
}
