/*
 * Extension that builds a ConnectService backed by this Ktorfit instance.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

public fun Ktorfit.createConnectService(): ConnectService = _ConnectServiceImpl(this)
