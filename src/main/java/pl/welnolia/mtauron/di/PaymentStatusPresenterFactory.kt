package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.ui.payment.PaymentStatusPresenter
import pl.welnolia.mtauron.ui.rateMe.RateMeHandler

internal object PaymentStatusPresenterFactory : Function2<Scope, ParametersHolder, PaymentStatusPresenter> {
    /**
     * Only RateMeHandler is resolved from the scope, and a missing definition throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PaymentStatusPresenter(
        rateMeHandler = scope.get<RateMeHandler>()
    )
}
