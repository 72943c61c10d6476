package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.ui.payment.PaymentStatusPresenter
import pl.welnolia.mtauron.ui.rateMe.RateMeHandler

internal object PaymentStatusPresenterFactory : Function2<Scope, ParametersHolder, PaymentStatusPresenter> {
    /**
     * Only RateMeHandler is resolved from p1, and a missing definition throws.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = PaymentStatusPresenter(
        rateMeHandler = p1.get<RateMeHandler>()
    )
}
