/*
 * Contract for a one-shot flag: enable arms it, and showContractRenewalDialog reports and consumes
 * it.
 */
package pl.welnolia.mtauron.core.handlers.contractRenewal

interface WelnoliaContractRenewalHandler {
    fun enable()
    fun showContractRenewalDialog(): Boolean
}
