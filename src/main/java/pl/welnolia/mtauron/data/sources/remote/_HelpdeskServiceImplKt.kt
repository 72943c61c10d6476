/*
 * Extension that builds a HelpdeskService backed by this Ktorfit instance.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

public fun Ktorfit.createHelpdeskService(): HelpdeskService = _HelpdeskServiceImpl(this)
