/*
 * Supplier for ConfirmationDialog, doing the same lookup as MainActivityInject13: e on
 * a_2.a(callbacks) with the stored qualifier and parameters.
 */
package pl.welnolia.mtauron.ui.main

import android.content.ComponentCallbacks
import ff.a_2
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog

class MainActivityInject15(
	private val callbacks: ComponentCallbacks,
	private val qualifier: qf.a_2?,
	private val parameters: Function0<*>?
) : Function0<Any> {
	override fun invoke(): Any {
		return a_2.a(callbacks).e(ConfirmationDialog::class, this.qualifier, this.parameters)
	}
}
