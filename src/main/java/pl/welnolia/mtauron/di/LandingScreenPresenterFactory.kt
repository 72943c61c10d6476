package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenPresenter

internal object LandingScreenPresenterFactory : Function2<Scope, ParametersHolder, LandingScreenPresenter> {
    /**
     * Both dependencies are resolved from p1, and resolution throws if either has no definition.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = LandingScreenPresenter(
        userSession = p1.get<IUserSession>(),
        dataSourceProvider = p1.get<DataSourceProvider>()
    )
}
