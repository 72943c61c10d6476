/*
 * Builds a SplashScreenPresenter that depends only on the user session, which it fetches from the
 * scope by type.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.splashScreen.SplashScreenPresenter

internal val splashScreenPresenterFactory = { scope: Scope, _: ParametersHolder ->
    SplashScreenPresenter(userSession = scope.get())
}
