/*
 * Routes a one-argument callback by kind. Kinds 0 and 1 treat target as the RegistrationViewModel
 * and the value as a String for two different input-field handlers. Any other kind treats target
 * as g_2 and the value as v_2.
 */
package pl.welnolia.mtauron.features.intro.registration;

import androidx.compose.foundation.text.v_2;
import androidx.compose.ui.focus.g_2;

import j7.c_2;

public final class RegistrationInputHandler implements c_2 {
    public final int kind;
    public final Object target;

    public RegistrationInputHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return RegistrationScreenKt.renderInputFields$lambda$3$lambda$0((RegistrationViewModel) target, (String) value);
            case 1:
                return RegistrationScreenKt.renderInputFields$lambda$4$lambda$2((RegistrationViewModel) target, (String) value);
            // Every kind above 1 lands here, so target must then be a g_2.
            default:
                return RegistrationScreenKt.renderInputFields$lambda$5$lambda$4((g_2) target, (v_2) value);
        }
    }
}
