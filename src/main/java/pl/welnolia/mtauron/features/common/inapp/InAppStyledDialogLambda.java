/*
 * Captures a notification, two ResourceSuppliers and one int. On invoke it forwards them with the
 * two call-time arguments to the recompose function of the card, image or modal dialog.
 */
package pl.welnolia.mtauron.features.common.inapp;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;
import functions.ResourceSupplier;

import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification;

public final class InAppStyledDialogLambda implements ActionFactory {
    public final int $r8$classId;
    public final InAppNotification f$0;
    public final ResourceSupplier f$1;
    public final ResourceSupplier f$2;
    public final int f$3;

    /**
     * The captured int comes fourth as i, while the selector is the last argument, i2; swapping
     * the two routes the call to a different dialog.
     */
    public InAppStyledDialogLambda(InAppNotification inAppNotification, ResourceSupplier resourceSupplier, ResourceSupplier resourceSupplier2, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = inAppNotification;
        this.f$1 = resourceSupplier;
        this.f$2 = resourceSupplier2;
        this.f$3 = i;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object first, Object second) {
        InAppNotification inAppNotification = this.f$0;
        ResourceSupplier resourceSupplier = this.f$1;
        ResourceSupplier resourceSupplier2 = this.f$2;
        l_2 composer = (l_2) first;
        int i = this.f$3;
        int changed = ((Integer) second).intValue();
        switch (this.$r8$classId) {
            case 0:
                // Each branch passes the captured int before the composer and the call-time int
                // last, keeping the same argument order for all three targets.
                return InAppCardDialogKt.recomposeInAppCardDialog(inAppNotification, resourceSupplier, resourceSupplier2, i, composer, changed);
            case 1:
                return InAppImageDialogKt.recomposeInAppImageDialog(inAppNotification, resourceSupplier, resourceSupplier2, i, composer, changed);
            // Any selector other than 0 or 1 reaches the modal dialog.
            default:
                return InAppModalDialogKt.recomposeInAppModalDialog(inAppNotification, resourceSupplier, resourceSupplier2, i, composer, changed);
        }
    }
}
