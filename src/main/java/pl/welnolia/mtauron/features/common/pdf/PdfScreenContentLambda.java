/*
 * Binds a state holder and a PdfViewModel to one of two PDF screen content functions. Each
 * constructor fixes the selector, so the constructor used decides the target.
 */
package pl.welnolia.mtauron.features.common.pdf;

import androidx.compose.foundation.layout.n;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;

import functions.ComposableFunction3;

import pl.welnolia.mtauron.domain.model.PdfFile;

public final class PdfScreenContentLambda implements ComposableFunction3 {
    public final int $r8$classId;
    public final Q0_2 f$0;
    public final PdfViewModel f$1;

    public PdfScreenContentLambda(Q0_2 state, PdfViewModel pdfViewModel) {
        // Selector 1 routes invoke to pdfFileContent, where first must be a PdfFile.
        this.$r8$classId = 1;
        this.f$0 = state;
        this.f$1 = pdfViewModel;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.$r8$classId) {
            case 0:
                return PdfScreenKt.pdfScreenBody(this.f$1, this.f$0, (n) first, (l_2) second, ((Integer) third).intValue());
            default:
                return PdfScreenKt.pdfFileContent(this.f$0, this.f$1, (PdfFile) first, (l_2) second, ((Integer) third).intValue());
        }
    }

    public PdfScreenContentLambda(PdfViewModel pdfViewModel, d0 d0State) {
        // Selector 0 routes invoke to pdfScreenBody, which takes the view model before the state,
        // the reverse of pdfFileContent.
        this.$r8$classId = 0;
        this.f$1 = pdfViewModel;
        this.f$0 = d0State;
    }
}
