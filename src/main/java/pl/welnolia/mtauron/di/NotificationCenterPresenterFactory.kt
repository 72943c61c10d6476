package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.notificationCenter.NotificationCenterPresenter

internal object NotificationCenterPresenterFactory : Function2<Scope, ParametersHolder, NotificationCenterPresenter> {
    /**
     * Resolves IUserSession before DataSourceProvider, matching argument order, and either one
     * missing from the scope makes this call throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = NotificationCenterPresenter(
        userSession = scope.get<IUserSession>(),
        dataSourceProvider = scope.get<DataSourceProvider>()
    )
}
