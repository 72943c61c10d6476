/*
 * Extension that builds an AddressService as an _AddressServiceImpl wrapping this Ktorfit
 * instance.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

public fun Ktorfit.createAddressService(): AddressService = _AddressServiceImpl(this)
