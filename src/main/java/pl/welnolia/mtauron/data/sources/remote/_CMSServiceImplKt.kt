package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

/** Creates an instance of the 'CMSService' */
fun Ktorfit.createCMSService(): CMSService {
    // Returns a new service instance on every call, with no caching.
    return _CMSServiceImpl(this)
}
