/*
 * Wraps one of two phone number update callbacks in DashboardScreenKt as a zero-argument invoke
 * that passes the captured provider and model. Kind 0 picks onPhoneNumberUpdateSkipped, and any
 * other kind picks onPhoneNumberUpdateDismissedWithRetry.
 */
package pl.welnolia.mtauron.features.main.dashboard;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;

public final class DashboardScreenLambda implements j7.a_2 {
    public final int kind;
    public final WelnoliaFirebaseProvider provider;
    public final DashboardViewModel model;

    public DashboardScreenLambda(WelnoliaFirebaseProvider welnoliaFirebaseProvider, DashboardViewModel dashboardViewModel, int kind) {
        this.kind = kind;
        this.provider = welnoliaFirebaseProvider;
        this.model = dashboardViewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return DashboardScreenKt.onPhoneNumberUpdateSkipped(this.provider, this.model);
            }
            // Example: a kind of 1 or of -1 both reach this branch.
            default: {
                return DashboardScreenKt.onPhoneNumberUpdateDismissedWithRetry(this.provider, this.model);
            }
        }
    }
}
