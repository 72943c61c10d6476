/*
 * Extension that builds a ContractService backed by this Ktorfit instance.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

public fun Ktorfit.createContractService(): ContractService = _ContractServiceImpl(this)
