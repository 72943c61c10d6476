package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.paymentArchive.filter.PaymentFilterPresenter

internal object PaymentFilterPresenterFactory : (Scope, a_2) -> PaymentFilterPresenter {
  override fun invoke(source: Scope, parameters: a_2): PaymentFilterPresenter {
    // Builds a fresh presenter on each call; it takes no constructor dependencies.
    return PaymentFilterPresenter()
  }
}
