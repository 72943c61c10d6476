package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import pf.a_2
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.archive.readingHistory.ReadingHistoryPresenter
import pl.welnolia.mtauron.utils.YearsHelper

internal object ReadingHistoryPresenterFactory : Function2<Scope, a_2, ReadingHistoryPresenter> {
    /**
     * Arguments resolve in written order, DataSourceProvider then YearsHelper, and either one
     * missing from p1 throws.
     */
    override fun invoke(p1: Scope, p2: a_2) = ReadingHistoryPresenter(
        dataSourceProvider = p1.get<DataSourceProvider>(),
        yearsHelper = p1.get<YearsHelper>()
    )
}
