package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import pf.a_2
import pl.welnolia.mtauron.ui.archive.usageHistory.filter.UsageHistoryFilterPresenter
import pl.welnolia.mtauron.utils.YearsHelper

internal object UsageHistoryFilterPresenterFactory : Function2<Scope, a_2, UsageHistoryFilterPresenter> {
    /**
     * Each call yields a fresh presenter, and YearsHelper must be registered in p1 or resolution
     * throws.
     */
    override fun invoke(p1: Scope, p2: a_2) = UsageHistoryFilterPresenter(
        yearsHelper = p1.get<YearsHelper>()
    )
}
