/*
 * Captures two ResourceSuppliers and an InAppNotification and, on invoke, passes them with the two
 * call-time arguments to one of four style content functions in InAppDialogKt: card, modal, image
 * or banner. The selector decides which, and the two constructors differ only in argument order
 * and in whether the selector is fixed.
 */
package pl.welnolia.mtauron.features.common.inapp;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;
import functions.ResourceSupplier;

import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification;

public final class InAppDialogLambda implements ActionFactory {
    public final int $r8$classId;
    public final ResourceSupplier f$0;
    public final InAppNotification f$1;
    public final ResourceSupplier f$2;

    public InAppDialogLambda(ResourceSupplier resourceSupplier, InAppNotification inAppNotification, ResourceSupplier resourceSupplier2) {
        // This constructor hard-codes selector 2, so objects built through it always reach
        // imageStyleContent.
        this.$r8$classId = 2;
        this.f$0 = resourceSupplier;
        this.f$1 = inAppNotification;
        this.f$2 = resourceSupplier2;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object first, Object second) {
        int i = this.$r8$classId;
        ResourceSupplier resourceSupplier = this.f$0;
        InAppNotification inAppNotification = this.f$1;
        ResourceSupplier resourceSupplier2 = this.f$2;
        l_2 composer = (l_2) first;
        int changed = ((Integer) second).intValue();
        switch (i) {
            case 0:
                return InAppDialogKt.cardStyleContent(resourceSupplier, inAppNotification, resourceSupplier2, composer, changed);
            case 1:
                return InAppDialogKt.modalStyleContent(resourceSupplier, inAppNotification, resourceSupplier2, composer, changed);
            case 2:
                return InAppDialogKt.imageStyleContent(resourceSupplier, inAppNotification, resourceSupplier2, composer, changed);
            // Selector 3, or any value outside 0 to 2, falls here.
            default:
                return InAppDialogKt.bannerStyleContent(resourceSupplier, inAppNotification, resourceSupplier2, composer, changed);
        }
    }

    /**
     * Takes the notification first, unlike the other constructor, but fills the same fields, so
     * invoke passes the suppliers in the same positions either way.
     */
    public InAppDialogLambda(InAppNotification inAppNotification, ResourceSupplier resourceSupplier, ResourceSupplier resourceSupplier2, int i) {
        this.$r8$classId = i;
        this.f$1 = inAppNotification;
        this.f$0 = resourceSupplier;
        this.f$2 = resourceSupplier2;
    }
}
