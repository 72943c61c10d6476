package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.ui.archive.usageHistory.filter.UsageHistoryFilterPresenter
import pl.welnolia.mtauron.utils.YearsHelper

internal object UsageHistoryFilterPresenterFactory : Function2<Scope, ParametersHolder, UsageHistoryFilterPresenter> {
    /**
     * Each call yields a fresh presenter, and YearsHelper must be registered in the scope or resolution
     * throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UsageHistoryFilterPresenter(
        yearsHelper = scope.get<YearsHelper>()
    )
}
