/*
 * Keeps the current AccountInformation in one MutableStateFlow that starts as null.
 * getAccountInformationFlow hands out that same flow, so its collectors see each later set or
 * reset.
 */
package pl.welnolia.mtauron.features.main.dashboard;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

import pl.welnolia.mtauron.domain.model.AccountInformation;

public final class AccountStateHelperImpl implements AccountStateHelper {
    private final MutableStateFlow accountInformationStateFlow;
    public static final int $stable = 8;


    public AccountStateHelperImpl() {
        // Null means no account information is held, and reset returns the flow to this state.
        this.accountInformationStateFlow = StateFlowKt.MutableStateFlow(null);
    }

    @Override
    public Flow<AccountInformation> getAccountInformationFlow() {
        return accountInformationStateFlow;
    }

    @Override
    public void reset() {
        // Retry until the compare-and-set succeeds against the latest value
        while (true) {
            // The new value does not depend on current, so the loop always ends with null stored,
            // whatever another thread wrote in between.
            Object current = accountInformationStateFlow.getValue();
            if (accountInformationStateFlow.compareAndSet(current, null) == true) {
                break;
            } else
                continue;
        }
    }

    @Override
    public void setAccountInformation(AccountInformation accountInformation) {
        // Retry until the compare-and-set succeeds against the latest value
        while (true) {
            Object current = accountInformationStateFlow.getValue();
            // Storing a value equal to the current one does not notify collectors, because
            // StateFlow conflates equal values.
            if (accountInformationStateFlow.compareAndSet(current, accountInformation) == true) {
                break;
            } else
                continue;
        }
    }
}
