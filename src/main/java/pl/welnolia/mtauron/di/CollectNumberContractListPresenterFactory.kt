package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import pf.a_2
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.collectPhone.CollectNumberContractListPresenter

internal object CollectNumberContractListPresenterFactory
    : Function2<Scope, a_2, CollectNumberContractListPresenter> {

    // Each invocation builds a separate presenter, and resolving DataSourceProvider from p1 throws
    // if it is undefined.
    override fun invoke(p1: Scope, p2: a_2)
            = CollectNumberContractListPresenter(
        dataSourceProvider = p1.get<DataSourceProvider>()
    )
}
