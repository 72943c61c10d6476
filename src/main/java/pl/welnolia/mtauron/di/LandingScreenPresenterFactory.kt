package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenPresenter

internal object LandingScreenPresenterFactory : Function2<Scope, ParametersHolder, LandingScreenPresenter> {
    /**
     * Both dependencies are resolved from the scope, and resolution throws if either has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LandingScreenPresenter(
        userSession = scope.get<IUserSession>(),
        dataSourceProvider = scope.get<DataSourceProvider>()
    )
}
