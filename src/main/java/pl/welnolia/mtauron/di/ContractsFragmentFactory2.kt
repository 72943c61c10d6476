/*
 * Koin fragment factory that also yields a ContractsFragment from the contract list package.
 */
package pl.welnolia.mtauron.di

import pl.welnolia.mtauron.ui.paymentsView.contractList.ContractsFragment

object ContractsFragmentFactory2 : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, androidx.fragment.app.Fragment> {
	/**
	 * Both arguments are ignored, so each invocation returns a fresh fragment.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): androidx.fragment.app.Fragment = ContractsFragment()
}
