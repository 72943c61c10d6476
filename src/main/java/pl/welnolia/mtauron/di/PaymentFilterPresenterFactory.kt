/*
 * Supplies PaymentFilterPresenter to Koin through its no-argument constructor, so each invoke
 * gives a separate presenter and ignores the scope and parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.paymentArchive.filter.PaymentFilterPresenter

internal object PaymentFilterPresenterFactory : (Scope, ParametersHolder) -> PaymentFilterPresenter {
  override fun invoke(source: Scope, parameters: ParametersHolder): PaymentFilterPresenter {
    return PaymentFilterPresenter()
  }
}
