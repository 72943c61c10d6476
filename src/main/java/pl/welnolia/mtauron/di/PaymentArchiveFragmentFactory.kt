/*
 * Koin fragment factory that builds a PaymentArchiveFragment.
 */
package pl.welnolia.mtauron.di

import pl.welnolia.mtauron.ui.paymentArchive.list.PaymentArchiveFragment

object PaymentArchiveFragmentFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, androidx.fragment.app.Fragment> {
	/**
	 * Every call ignores both arguments and constructs a new fragment.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): androidx.fragment.app.Fragment = PaymentArchiveFragment()
}
