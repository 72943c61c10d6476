package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.collectPhone.CollectNumberContractListPresenter

internal object CollectNumberContractListPresenterFactory
    : Function2<Scope, ParametersHolder, CollectNumberContractListPresenter> {

    // Each invocation builds a separate presenter, and resolving DataSourceProvider from p1 throws
    // if it is undefined.
    override fun invoke(p1: Scope, p2: ParametersHolder)
            = CollectNumberContractListPresenter(
        dataSourceProvider = p1.get<DataSourceProvider>()
    )
}
