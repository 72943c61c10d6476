/*
 * Wraps one of four tracking calls as a no-argument ResourceSupplier so it can be handed over and
 * run later. The selector fixed at construction picks the call, and invoke returns whatever that
 * call returns.
 */
package pl.welnolia.mtauron.features.common.inapp;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.leftSideMenu.LeftSideMenuKt;
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.PrescribeScreenKt;

import functions.ResourceSupplier;

/**
 * Binds a WelnoliaFirebaseProvider and a ResourceSupplier to one of four tracking calls. Both are
 * passed unchanged to whichever call is chosen.
 */
public final class FirebaseProviderAction implements ResourceSupplier {
    /**
     * Set once in the constructor and never changed: 0 selects the button-click track, 1 the
     * dismiss track and 2 the menu track, and any other value, such as 3 or -1, falls to the
     * prescribe track.
     */
    public final int $r8$classId;
    public final WelnoliaFirebaseProvider f$0;
    public final ResourceSupplier f$1;

    public FirebaseProviderAction(WelnoliaFirebaseProvider welnoliaFirebaseProvider, ResourceSupplier resourceSupplier, int i) {
        this.$r8$classId = i;
        this.f$0 = welnoliaFirebaseProvider;
        this.f$1 = resourceSupplier;
    }

    @Override // functions.ResourceSupplier
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return InAppDialogKt.trackButtonClick(this.f$0, this.f$1);
            case 1:
                return InAppDialogKt.trackDismissClick(this.f$0, this.f$1);
            case 2:
                return LeftSideMenuKt.trackMenuClick(this.f$0, this.f$1);
            default:
                return PrescribeScreenKt.trackPrescribeClick(this.f$0, this.f$1);
        }
    }
}
