/*
 * Koin fragment factory that creates a ReadingHistoryFragment.
 */
package pl.welnolia.mtauron.di

import pl.welnolia.mtauron.ui.archive.readingHistory.ReadingHistoryFragment

object ReadingHistoryFragmentFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, androidx.fragment.app.Fragment> {
	/**
	 * Neither argument is read; each invocation returns a fresh fragment.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): androidx.fragment.app.Fragment = ReadingHistoryFragment()
}
