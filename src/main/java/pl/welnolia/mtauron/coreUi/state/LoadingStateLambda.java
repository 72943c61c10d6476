/*
 * Packs three three-argument loading lambdas into one class; kind selects which static function
 * invoke calls. Each call gets the same stored content plus the three invoke arguments, cast to n,
 * l_2 and an unboxed int.
 */
package pl.welnolia.mtauron.coreUi.state;

import androidx.compose.animation.n;
import androidx.compose.runtime.l_2;

import j7.e_2;
import j7.f_2;

public final class LoadingStateLambda implements f_2 {
    public final int kind;
    public final e_2 content;

    public LoadingStateLambda(int i, e_2 content) {
        this.kind = i;
        this.content = content;
    }

    // Dispatches to the loading screen lambda selected by kind.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only 0 and 1 are matched, so every other kind reaches the payment-list handler; a null
        // third argument throws NullPointerException when it is unboxed.
        switch (this.kind) {
            case 0:
                return FullScreenLoadingWithSuccessScreenKt.FullscreenLoadingScreenContent$lambda$1$lambda$0(
                        this.content, (n) obj, (l_2) obj2, ((Integer) obj3).intValue());
            case 1:
                return FullScreenLoadingWithSuccessScreenKt.FullscreenLoadingWithContentScreenContent$lambda$1$lambda$0(
                        this.content, (n) obj, (l_2) obj2, ((Integer) obj3).intValue());
            default:
                return FullscreenLoadingHandlerKt.handlePaymentListAsync$lambda$1(
                        this.content, (n) obj, (l_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
