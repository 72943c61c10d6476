package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.ui.onboarding.OnBoardingPresenter

internal object OnBoardingPresenterFactory : Function2<Scope, ParametersHolder, OnBoardingPresenter> {
    /**
     * Builds a new presenter per call, and IUserSession must be resolvable from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OnBoardingPresenter(
        userSession = scope.get<IUserSession>()
    )
}
