package pl.welnolia.mtauron.features.main.dashboard;

import kotlinx.coroutines.flow.g_2;

import pl.welnolia.mtauron.domain.model.AccountInformation;

/**
 * Holds the current account information for observers; reset clears it.
 */
public interface AccountStateHelper {
    g_2 getAccountInformationFlow();

    void reset();

    void setAccountInformation(AccountInformation accountInformation);
}
