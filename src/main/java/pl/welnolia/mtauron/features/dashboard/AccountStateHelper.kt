/*
 * Contract for one shared slot of account information that can be observed, replaced or cleared.
 */
package pl.welnolia.mtauron.features.dashboard

import kotlinx.coroutines.flow.Flow

import pl.welnolia.mtauron.domain.model.AccountInformation

interface AccountStateHelper {
    val accountInformationFlow: Flow<AccountInformation?>

    fun setAccountInformation(value: AccountInformation?)

    fun reset()
}
