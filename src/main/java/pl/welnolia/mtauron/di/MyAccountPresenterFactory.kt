package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.myAccount.MyAccountPresenter

internal object MyAccountPresenterFactory : Function2<Scope, ParametersHolder, MyAccountPresenter> {
    /**
     * Fresh presenter per call, backed by DataSourceProvider resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MyAccountPresenter(
        dataSourceProvider = scope.get<DataSourceProvider>()
    )
}
