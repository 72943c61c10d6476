package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.archive.readingHistory.ReadingHistoryPresenter
import pl.welnolia.mtauron.utils.YearsHelper

internal object ReadingHistoryPresenterFactory : Function2<Scope, ParametersHolder, ReadingHistoryPresenter> {
    /**
     * Arguments resolve in written order, DataSourceProvider then YearsHelper, and either one
     * missing from the scope throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ReadingHistoryPresenter(
        dataSourceProvider = scope.get<DataSourceProvider>(),
        yearsHelper = scope.get<YearsHelper>()
    )
}
