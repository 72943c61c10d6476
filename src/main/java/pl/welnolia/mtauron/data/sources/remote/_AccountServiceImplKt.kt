/*
 * Extension that builds an AccountService as an _AccountServiceImpl wrapping this Ktorfit
 * instance.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

public fun Ktorfit.createAccountService(): AccountService = _AccountServiceImpl(this)
