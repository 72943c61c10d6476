package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.orderCall.OrderCallPresenter

internal object OrderCallPresenterFactory : Function2<Scope, ParametersHolder, OrderCallPresenter> {
    /**
     * Creates a new presenter per call with DataSourceProvider from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OrderCallPresenter(
        dataSourceProvider = scope.get<DataSourceProvider>()
    )
}
