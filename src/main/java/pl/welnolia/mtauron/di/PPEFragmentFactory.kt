/*
 * Koin fragment factory that builds a PPEFragment.
 */
package pl.welnolia.mtauron.di

import pl.welnolia.mtauron.ui.ppeList.PPEFragment

object PPEFragmentFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, androidx.fragment.app.Fragment> {
	/**
	 * Scope and parameters are unused; a fresh fragment comes back on every call.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): androidx.fragment.app.Fragment = PPEFragment()
}
