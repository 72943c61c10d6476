/*
 * Defers one of two set-new-PIN calls until invoke: index 0 returns the screen's parameters
 * holder, and any other index pops the navigator with a success result.
 */
package pl.welnolia.mtauron.features.common.setNewPin;

public final class SetNewPinDeferredAction implements j7.a_2 {
    public final int index;

    // The screen for index 0, the navigator otherwise
    public final Object target;

    /**
     * The target's type is only checked by the cast in invoke, so a mismatch fails there rather
     * than here.
     */
    public SetNewPinDeferredAction(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                return SetNewPinScreen.getParametersHolder((SetNewPinScreen) target);
            default:
                return SetNewPinScreenKt.popWithSuccessResult((cafe.adriel.voyager.navigator.b_2) target);
        }
    }
}
