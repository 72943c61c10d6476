package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import pf.a_2
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.myAccount.MyAccountPresenter

internal object MyAccountPresenterFactory : Function2<Scope, a_2, MyAccountPresenter> {
    /**
     * Fresh presenter per call, backed by DataSourceProvider resolved from p1.
     */
    override fun invoke(p1: Scope, p2: a_2) = MyAccountPresenter(
        dataSourceProvider = p1.get<DataSourceProvider>()
    )
}
