package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.renewal.RenewalPresenter

internal object RenewalPresenterFactory : Function2<Scope, ParametersHolder, RenewalPresenter> {
    /**
     * Each call constructs a new presenter using DataSourceProvider from p1.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = RenewalPresenter(
        dataSourceProvider = p1.get<DataSourceProvider>()
    )
}
