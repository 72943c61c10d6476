/*
 * Holds four captured objects and two ints. On invoke it adds the two call-time arguments and
 * forwards all eight to one of two recompose functions chosen by $r8$classId: 0 targets the in-app
 * banner dialog and any other value the about-app item.
 */
package pl.welnolia.mtauron.features.common.inapp;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.q_2;

import functions.ActionFactory;
import functions.ResourceSupplier;
import org.jetbrains.compose.resources.c_2;

import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.components.AboutAppItemKt;

public final class InAppBannerDialogLambda implements ActionFactory {
    public final int $r8$classId;
    /**
     * The four Object fields are cast on every invoke to the types the chosen target needs, so a
     * construction with mismatched types fails with ClassCastException at invoke, not in the
     * constructor.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final int f$4;
    public final int f$5;

    public InAppBannerDialogLambda(Object first, Object second, Object third, Object fourth, int firstFlags, int secondFlags, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = third;
        this.f$3 = fourth;
        this.f$4 = firstFlags;
        this.f$5 = secondFlags;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object first, Object second) {
        switch (this.$r8$classId) {
            case 0:
                // second must be an Integer; it is unboxed here, so a null second throws
                // NullPointerException.
                return InAppBannerDialogKt.recomposeInAppBannerDialog((InAppNotification) this.f$0, (ResourceSupplier) this.f$1, (ResourceSupplier) this.f$2, (q_2) this.f$3, this.f$4, this.f$5, (l_2) first, ((Integer) second).intValue());
            default:
                return AboutAppItemKt.recomposeAboutAppItem((String) this.f$0, (String) this.f$1, (String) this.f$2, (c_2) this.f$3, this.f$4, this.f$5, (l_2) first, ((Integer) second).intValue());
        }
    }
}
