/*
 * Ktorfit class provider whose create builds a _UsageServiceImpl bound to the Ktorfit instance
 * passed in.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

internal class _UsageServiceProvider : ClassProvider<UsageService> {
  override fun create(_ktorfit: Ktorfit): UsageService = _UsageServiceImpl(_ktorfit = _ktorfit)
}
