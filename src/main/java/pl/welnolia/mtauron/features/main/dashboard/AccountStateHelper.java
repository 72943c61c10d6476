/*
 * Holds the current AccountInformation: observed as a Flow, replaced by setAccountInformation,
 * cleared by reset.
 */
package pl.welnolia.mtauron.features.main.dashboard;

import kotlinx.coroutines.flow.Flow;

import pl.welnolia.mtauron.domain.model.AccountInformation;

public interface AccountStateHelper {
    Flow<AccountInformation> getAccountInformationFlow();

    void reset();

    void setAccountInformation(AccountInformation accountInformation);
}
