/*
 * No-argument action that opens a titled side-menu destination with the stored provider, callback
 * and title: kind 0 opens planned outages, and any other kind opens the accident report.
 */
package pl.welnolia.mtauron.features.leftSideMenu;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;

public final class LeftSideMenuProviderFunction implements j7.a_2 {
    public final int kind;
    public final WelnoliaFirebaseProvider firebaseProvider;
    public final j7.c_2 callback;
    public final String title;

    /**
     * kind comes last; the provider, callback and title reach whichever opener runs without
     * change.
     */
    public LeftSideMenuProviderFunction(WelnoliaFirebaseProvider firebaseProvider, j7.c_2 callback, String title, int kind) {
        this.kind = kind;
        this.firebaseProvider = firebaseProvider;
        this.callback = callback;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LeftSideMenuKt.openPlannedOutages(this.firebaseProvider, this.callback, this.title);
            default:
                return LeftSideMenuKt.openAccidentReport(this.firebaseProvider, this.callback, this.title);
        }
    }
}
