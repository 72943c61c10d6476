/*
 * Implements Ktorfit's ClassProvider so a MeterService is built from a Ktorfit instance without
 * naming the implementation class.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

public class _MeterServiceProvider : ClassProvider<MeterService> {
    public override fun create(_ktorfit: Ktorfit): MeterService {
        return _MeterServiceImpl(_ktorfit)
    }
}
