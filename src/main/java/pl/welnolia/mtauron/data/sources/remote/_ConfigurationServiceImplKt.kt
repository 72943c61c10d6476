package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

/** Creates an instance of the 'ConfigurationService' */
fun Ktorfit.createConfigurationService(): ConfigurationService {
    // Returns a new service instance on every call, with no caching.
    return _ConfigurationServiceImpl(this)
}
