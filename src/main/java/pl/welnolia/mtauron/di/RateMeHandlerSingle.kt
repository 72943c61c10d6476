/*
 * Builds a RateMeHandlerImpl around the IUserSession that the same Koin container resolves, such
 * as the one UserSessionSingle supplies, and exposes it only as RateMeHandler. Resolution fails if
 * no IUserSession is registered.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.ui.rateMe.RateMeHandler
import pl.welnolia.mtauron.ui.rateMe.RateMeHandlerImpl

internal object RateMeHandlerSingle : (Scope, ParametersHolder) -> RateMeHandler {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RateMeHandler = RateMeHandlerImpl(scope.get<IUserSession>())
}
