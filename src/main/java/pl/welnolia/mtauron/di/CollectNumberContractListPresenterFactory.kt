package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.collectPhone.CollectNumberContractListPresenter

internal object CollectNumberContractListPresenterFactory
    : Function2<Scope, ParametersHolder, CollectNumberContractListPresenter> {

    // Each invocation builds a separate presenter, and resolving DataSourceProvider from the scope throws
    // if it is undefined.
    override fun invoke(scope: Scope, parameters: ParametersHolder)
            = CollectNumberContractListPresenter(
        dataSourceProvider = scope.get<DataSourceProvider>()
    )
}
