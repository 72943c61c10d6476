package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.issue.IssuePresenter

internal object IssuePresenterFactory : Function2<Scope, ParametersHolder, IssuePresenter> {
    /**
     * Builds a new presenter per call, resolving DataSourceProvider from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IssuePresenter(
        dataSourceProvider = scope.get<DataSourceProvider>()
    )
}
