/*
 * Ktorfit ClassProvider whose create returns an _AddressServiceImpl bound to the Ktorfit instance
 * it is given.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

public class _AddressServiceProvider : ClassProvider<AddressService> {
  public override fun create(_ktorfit: Ktorfit): AddressService = _AddressServiceImpl(_ktorfit)
}
