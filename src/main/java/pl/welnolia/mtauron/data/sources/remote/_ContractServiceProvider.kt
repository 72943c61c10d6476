/*
 * ClassProvider for ContractService, where each create call returns a new _ContractServiceImpl
 * bound to the Ktorfit instance it is given.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

@Suppress(
    "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier",
)
public class _ContractServiceProvider : ClassProvider<ContractService> {
    override fun create(_ktorfit: Ktorfit): ContractService  = _ContractServiceImpl(_ktorfit)
}
