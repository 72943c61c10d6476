/*
 * Extension that gives this Ktorfit instance a UsageService backed by _UsageServiceImpl.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

public fun Ktorfit.createUsageService(): UsageService = _UsageServiceImpl(_ktorfit = this)
