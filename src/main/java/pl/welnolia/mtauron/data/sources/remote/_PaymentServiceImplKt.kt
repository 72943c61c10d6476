package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

/**
 * @return An instance of the actual implementation of the service interface.
 */
@Suppress(
  "UNCHECKED_CAST",
  "NAME_SHADOWING",
)
/**
 * Each call returns a new instance bound to this Ktorfit. Nothing is cached.
 */
public fun Ktorfit.createPaymentService(): PaymentService = _PaymentServiceImpl(
  _ktorfit = this
)
