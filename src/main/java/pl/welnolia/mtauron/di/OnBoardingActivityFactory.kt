package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.onboarding.OnBoardingActivity

internal object OnBoardingActivityFactory : (Scope, a_2) -> OnBoardingActivity {
  override fun invoke(source: Scope, parameters: a_2): OnBoardingActivity {
    // A new onboarding activity per call, built with no constructor arguments.
    return OnBoardingActivity()
  }
}
