/*
 * Lets a configured Ktorfit instance create this service directly.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

public fun Ktorfit.createMeterService(): MeterService {
    return _MeterServiceImpl(this)
}
