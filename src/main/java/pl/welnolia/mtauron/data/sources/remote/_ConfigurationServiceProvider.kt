/*
 * Implements Ktorfit's ClassProvider so that each create call wraps the given Ktorfit in a new
 * _ConfigurationServiceImpl instance.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

public class _ConfigurationServiceProvider : ClassProvider<ConfigurationService> {
    override fun create(_ktorfit: Ktorfit): ConfigurationService = _ConfigurationServiceImpl(_ktorfit)
}
