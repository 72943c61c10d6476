/*
 * No-argument action that opens one of two side-menu destinations with the stored firebase
 * provider and callback: kind 0 opens renewal, and any other kind opens the energy advisor.
 */
package pl.welnolia.mtauron.features.leftSideMenu;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;

public final class LeftSideMenuActionFunction implements j7.a_2 {
    public final int kind;
    public final WelnoliaFirebaseProvider firebaseProvider;
    public final j7.c_2 callback;

    /**
     * kind is the last constructor argument; both branches pass the provider and callback
     * unchanged.
     */
    public LeftSideMenuActionFunction(WelnoliaFirebaseProvider firebaseProvider, j7.c_2 callback, int kind) {
        this.kind = kind;
        this.firebaseProvider = firebaseProvider;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LeftSideMenuKt.openRenewal(this.firebaseProvider, this.callback);
            default:
                return LeftSideMenuKt.openEnergyAdvisor(this.firebaseProvider, this.callback);
        }
    }
}
