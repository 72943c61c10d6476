/*
 * Binds one stored value to one of three DashboardScreenKt calls chosen by kind: 0
 * navigateToLanding, 1 clearNavigationAnimationFlag, anything else isDrawerOpenOrHasValue. The
 * value is untyped, so the caller must pair each kind with an argument of the type its cast
 * expects.
 */
package pl.welnolia.mtauron.features.main.dashboard;

import androidx.compose.material.o;
import androidx.compose.runtime.d0;

public final class DashboardStateProvider implements j7.a_2 {
    public final int kind;
    public final Object value;

    public DashboardStateProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return DashboardScreenKt.navigateToLanding(((cafe.adriel.voyager.navigator.b_2) this.value));
            }
            case 1: {
                return DashboardScreenKt.clearNavigationAnimationFlag(((d0) this.value));
            }
            default: {
                return DashboardScreenKt.isDrawerOpenOrHasValue(((o) this.value));
            }
        }
    }
}
