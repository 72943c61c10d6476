/*
 * Implements Ktorfit's ClassProvider so that each create call wraps the given Ktorfit in a new
 * _CMSServiceImpl.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

public class _CMSServiceProvider : ClassProvider<CMSService> {
    override fun create(_ktorfit: Ktorfit): CMSService = _CMSServiceImpl(_ktorfit)
}
