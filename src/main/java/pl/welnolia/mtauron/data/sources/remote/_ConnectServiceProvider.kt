/*
 * ClassProvider for ConnectService, where each create call returns a new _ConnectServiceImpl bound
 * to the Ktorfit instance it is given.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

@Suppress(
    "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier",
)
public class _ConnectServiceProvider : ClassProvider<ConnectService> {
    override fun create(_ktorfit: Ktorfit): ConnectService  = _ConnectServiceImpl(_ktorfit)
}
