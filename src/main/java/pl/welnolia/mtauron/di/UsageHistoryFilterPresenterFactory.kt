package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.ui.archive.usageHistory.filter.UsageHistoryFilterPresenter
import pl.welnolia.mtauron.utils.YearsHelper

internal object UsageHistoryFilterPresenterFactory : Function2<Scope, ParametersHolder, UsageHistoryFilterPresenter> {
    /**
     * Each call yields a fresh presenter, and YearsHelper must be registered in p1 or resolution
     * throws.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = UsageHistoryFilterPresenter(
        yearsHelper = p1.get<YearsHelper>()
    )
}
