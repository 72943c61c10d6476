package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.archive.usageHistory.filter.DateFilterActivity

internal object DateFilterActivityFactory : (Scope, a_2) -> DateFilterActivity {
  override fun invoke(source: Scope, parameters: a_2): DateFilterActivity {
    // A fresh filter activity per call; the constructor takes no arguments.
    return DateFilterActivity()
  }
}
