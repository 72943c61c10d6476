/*
 * Koin fragment factory that produces a PaymentArchiveDetailsFragment.
 */
package pl.welnolia.mtauron.di

import pl.welnolia.mtauron.ui.paymentArchive.details.PaymentArchiveDetailsFragment

object PaymentArchiveDetailsFragmentFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, androidx.fragment.app.Fragment> {
	/**
	 * Ignores scope and parameters, returning a new fragment each time it is invoked.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): androidx.fragment.app.Fragment = PaymentArchiveDetailsFragment()
}
