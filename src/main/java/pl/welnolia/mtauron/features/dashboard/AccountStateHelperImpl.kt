/*
 * Keeps the account information in a state flow that starts at null. Collectors get the latest
 * value at once, and reset puts the slot back to null.
 */
package pl.welnolia.mtauron.features.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import pl.welnolia.mtauron.domain.model.AccountInformation

class AccountStateHelperImpl : AccountStateHelper {
    private val accountInformationStateFlow = MutableStateFlow<AccountInformation?>(null)

    /**
     * Exposed as a plain Flow, so callers change the value only through the two methods below.
     */
    override val accountInformationFlow: Flow<AccountInformation?>
        get() = accountInformationStateFlow

    override fun setAccountInformation(value: AccountInformation?) {
        // The lambda ignores the current value and replaces it whole; an equal value causes no new
        // emission.
        accountInformationStateFlow.update { value }
    }

    override fun reset() {
        accountInformationStateFlow.update { null }
    }
}
