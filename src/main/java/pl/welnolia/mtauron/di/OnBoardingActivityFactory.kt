/*
 * Koin definition for OnBoardingActivity that calls its no-argument constructor on each invoke,
 * leaving the scope and parameters untouched.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.onboarding.OnBoardingActivity

internal object OnBoardingActivityFactory : (Scope, ParametersHolder) -> OnBoardingActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): OnBoardingActivity {
    return OnBoardingActivity()
  }
}
