/*
 * Wraps one of two set-new-PIN steps on the orbit syntax type. Index 0 shows the PIN mismatch
 * error, and any other index marks the PIN as set successfully; the argument is cast before the
 * switch.
 */
package pl.welnolia.mtauron.features.common.setNewPin;

public final class SetNewPinIntentHandler implements j7.c_2 {
    public final int index;

    public SetNewPinIntentHandler(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        org.orbitmvi.orbit.syntax.c_2 orbit = (org.orbitmvi.orbit.syntax.c_2) obj;
        switch (index) {
            case 0:
                return SetNewPinViewModel$setNewPin$1.showPinMismatchError(orbit);
            default:
                return SetNewPinViewModel$setNewPin$1.markPinSetSuccess(orbit);
        }
    }
}
