package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.conveyCounter.ConveyCounterPresenter

internal object ConveyCounterPresenterFactory : Function2<Scope, ParametersHolder, ConveyCounterPresenter> {
    /**
     * New presenter per call, with DataSourceProvider fetched from p1 each time.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = ConveyCounterPresenter(
        dataSourceProvider = p1.get<DataSourceProvider>()
    )
}
