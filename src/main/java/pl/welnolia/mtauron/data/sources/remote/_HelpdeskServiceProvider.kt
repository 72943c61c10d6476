/*
 * ClassProvider for HelpdeskService, where each create call returns a new _HelpdeskServiceImpl
 * bound to the Ktorfit instance it is given.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

@Suppress(
    "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier",
)
public class _HelpdeskServiceProvider : ClassProvider<HelpdeskService> {
    override fun create(_ktorfit: Ktorfit): HelpdeskService  = _HelpdeskServiceImpl(_ktorfit)
}
