/*
 * Binds a fixed text to one of five RegistrationViewModel field-change handlers chosen by kind,
 * and applies it to the orbit syntax value supplied at call time.
 */
package pl.welnolia.mtauron.features.intro.registration;

import j7.c_2;

public final class RegistrationTextChangeFunction implements c_2 {
    public final int kind;
    public final String text;

    /**
     * Parameter order is text first and kind second, the reverse of the field order, so callers
     * must match this signature.
     */
    public RegistrationTextChangeFunction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast runs before the switch, so a non-null argument of another type fails for every
        // kind.
        org.orbitmvi.orbit.syntax.c_2 syntax = (org.orbitmvi.orbit.syntax.c_2) value;
        switch (this.kind) {
            case 0:
                return RegistrationViewModel$onEmailChange$1.onEmailChange$lambda$3(this.text, syntax);
            case 1:
                return RegistrationViewModel$onPESELChange$1.onPESELChange$lambda$5(this.text, syntax);
            case 2:
                return RegistrationViewModel$onPasswordChange$1.onPasswordChange$lambda$7(this.text, syntax);
            case 3:
                return RegistrationViewModel$onPayerNumberChange$1.onPayerNumberChange$lambda$9(this.text, syntax);
            // Kind 4, and any kind outside 0 to 3, updates the repeated password.
            default:
                return RegistrationViewModel$onRepeatPasswordChange$1.onRepeatPasswordChange$lambda$11(this.text, syntax);
        }
    }
}
