/*
 * Zero-argument action whose target type depends on kind. Kind 0 casts target to d0 and calls
 * dismissDialog. Any other kind casts target to the navigator type and calls
 * navigateToRegistrationInfo. The caller must pair kind with a target of the matching type, or the
 * cast throws ClassCastException.
 */
package pl.welnolia.mtauron.features.intro.landing;

import androidx.compose.runtime.d0;

import cafe.adriel.voyager.navigator.b_2;

import j7.a_2;

// Shared landing action; kind selects which action runs on target
public final class LandingAction implements a_2 {
    public final int kind;

    public final Object target;

    public LandingAction(int kindValue, Object targetValue) {
        this.kind = kindValue;
        this.target = targetValue;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return LandingScreenKt.dismissDialog((d0) this.target);
            default:
                return LandingScreenKt.navigateToRegistrationInfo((b_2) this.target);
        }
    }
}
