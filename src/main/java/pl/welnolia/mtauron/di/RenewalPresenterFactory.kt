package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.renewal.RenewalPresenter

internal object RenewalPresenterFactory : Function2<Scope, ParametersHolder, RenewalPresenter> {
    /**
     * Each call constructs a new presenter using DataSourceProvider from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RenewalPresenter(
        dataSourceProvider = scope.get<DataSourceProvider>()
    )
}
