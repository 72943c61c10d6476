/*
 * Captures one InAppNotification and, when invoked with the two call-time arguments, renders it
 * through the card dialog content for $r8$classId 0 or the image dialog content for any other
 * value.
 */
package pl.welnolia.mtauron.features.common.inapp;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification;

public final class InAppCardOrImageDialogLambda implements ActionFactory {
    public final int $r8$classId;
    public final InAppNotification f$0;

    public InAppCardOrImageDialogLambda(InAppNotification inAppNotification, int i) {
        this.$r8$classId = i;
        this.f$0 = inAppNotification;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object first, Object second) {
        int i = this.$r8$classId;
        InAppNotification inAppNotification = this.f$0;
        switch (i) {
            case 0:
                return InAppCardDialogKt.cardDialogContent(inAppNotification, (l_2) first, ((Integer) second).intValue());
            // Any selector other than 0, not only 1, reaches the image content.
            default:
                return InAppImageDialogKt.imageDialogContent(inAppNotification, (l_2) first, ((Integer) second).intValue());
        }
    }
}
