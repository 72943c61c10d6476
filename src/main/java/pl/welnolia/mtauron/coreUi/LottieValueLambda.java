/*
 * Supplies the animation progress for the stored composition as a boxed Float, reading it through
 * the copy-item helper when kind is 0 and through the flashlight helper for any other kind.
 */
package pl.welnolia.mtauron.coreUi;

import pl.welnolia.mtauron.coreUi.flashlight.WelnoliaFlashlight_androidKt;

import functions.ResourceSupplier;

public final class LottieValueLambda implements ResourceSupplier {
    public final int kind;
    public final com.airbnb.lottie.compose.b_2 composition;

    public LottieValueLambda(com.airbnb.lottie.compose.b_2 composition, int kind) {
        this.kind = kind;
        this.composition = composition;
    }

    @Override // functions.ResourceSupplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(WelnoliaCopyItem_androidKt.getLottieProgress$lambda$4$lambda$3(this.composition));
            default:
                return Float.valueOf(WelnoliaFlashlight_androidKt.getLottieProgress$lambda$1$lambda$0(this.composition));
        }
    }
}
