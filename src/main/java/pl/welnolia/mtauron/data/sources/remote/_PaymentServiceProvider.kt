/*
 * Supplies PaymentService for Ktorfit's ClassProvider lookup by wrapping the given Ktorfit in a
 * new _PaymentServiceImpl on each create call.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

internal class _PaymentServiceProvider : ClassProvider<PaymentService> {
  public override fun create(_ktorfit: Ktorfit): PaymentService = _PaymentServiceImpl(
    _ktorfit = _ktorfit
  )
}
