/*
 * Ktorfit ClassProvider whose create returns an _AccountServiceImpl bound to the Ktorfit instance
 * it is given.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

public class _AccountServiceProvider : ClassProvider<AccountService> {
  public override fun create(_ktorfit: Ktorfit): AccountService = _AccountServiceImpl(_ktorfit)
}
