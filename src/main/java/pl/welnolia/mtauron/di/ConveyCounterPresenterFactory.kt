package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.conveyCounter.ConveyCounterPresenter

internal object ConveyCounterPresenterFactory : Function2<Scope, ParametersHolder, ConveyCounterPresenter> {
    /**
     * New presenter per call, with DataSourceProvider fetched from the scope each time.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ConveyCounterPresenter(
        dataSourceProvider = scope.get<DataSourceProvider>()
    )
}
