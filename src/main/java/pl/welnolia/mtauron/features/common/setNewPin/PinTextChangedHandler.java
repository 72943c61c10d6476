/*
 * Holds a PIN string and an index. On invoke, it casts its argument to the orbit syntax type and
 * passes both to the matching update: index 0 updates the PIN text, and any other index updates
 * the repeated PIN text.
 */
package pl.welnolia.mtauron.features.common.setNewPin;

public final class PinTextChangedHandler implements j7.c_2 {
    public final int index;

    public final String text;

    public PinTextChangedHandler(String text, int index) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        String str = this.text;
        org.orbitmvi.orbit.syntax.c_2 orbit = (org.orbitmvi.orbit.syntax.c_2) obj;
        switch (index) {
            case 0:
                return SetNewPinViewModel$onPinTextChanged$1.updatePinText(str, orbit);
            default:
                return SetNewPinViewModel$onRepeatPinTextChanged$1.updateRepeatPinText(str, orbit);
        }
    }
}
