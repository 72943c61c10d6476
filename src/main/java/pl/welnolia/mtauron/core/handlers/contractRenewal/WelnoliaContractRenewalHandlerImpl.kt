/*
 * Keeps the contract-renewal flag in personal-data storage, so its state does not live in this
 * handler.
 */
package pl.welnolia.mtauron.core.handlers.contractRenewal

import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStorage

class WelnoliaContractRenewalHandlerImpl(
    private val welnoliaPersonalDataStorage: WelnoliaPersonalDataStorage
) : WelnoliaContractRenewalHandler {
    override fun enable(): Unit = with(welnoliaPersonalDataStorage) {
        showContractRenewalDialogEnabled = true
    }

    /**
     * Read and clear: the first call after enable returns true and resets the flag, and every
     * later call returns false until enable runs again.
     */
    override fun showContractRenewalDialog(): Boolean = with(welnoliaPersonalDataStorage) {
        if (showContractRenewalDialogEnabled) {
            showContractRenewalDialogEnabled = false
            true
        } else false
    }
}
