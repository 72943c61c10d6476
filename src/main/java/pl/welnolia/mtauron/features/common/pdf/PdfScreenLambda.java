/*
 * Captures one state object and, on invoke with the two call-time arguments, passes it to
 * pdfStateContent for $r8$classId 0 or to offersStateContent for any other value.
 */
package pl.welnolia.mtauron.features.common.pdf;

import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreenKt;

public final class PdfScreenLambda implements ActionFactory {
    public final int $r8$classId;
    public final Q0_2 f$0;

    public PdfScreenLambda(d0 d0State, int i) {
        this.$r8$classId = i;
        // The d0 argument is kept in a Q0_2 field, so both targets receive it as that type.
        this.f$0 = d0State;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object first, Object second) {
        int i = this.$r8$classId;
        l_2 composer = (l_2) first;
        int changed = ((Integer) second).intValue();
        Q0_2 state = this.f$0;
        switch (i) {
            case 0:
                return PdfScreenKt.pdfStateContent(state, composer, changed);
            default:
                return ManageOnlineAndOffersScreenKt.offersStateContent(state, composer, changed);
        }
    }
}
