/*
 * Koin fragment factory that builds an InvoiceListFragment from the payments view package.
 */
package pl.welnolia.mtauron.di

import pl.welnolia.mtauron.ui.paymentsView.invoice.InvoiceListFragment

object InvoiceListFragmentFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, androidx.fragment.app.Fragment> {
	/**
	 * Each call ignores its arguments and returns a new fragment.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): androidx.fragment.app.Fragment = InvoiceListFragment()
}
