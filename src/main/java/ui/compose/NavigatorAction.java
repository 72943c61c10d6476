/*
 * Forwards a one-argument call, together with the navigator captured at construction, to one of
 * three static functions picked by index: 0, 1, or any other value.
 */
package ui.compose;

import values.UnitValue;

import androidx.compose.animation.g_2;

import functions.Function1;

import pl.welnolia.mtauron.MainContentKt;
import pl.welnolia.mtauron.core.voyager.WelnoliaNavigatorKt;
import pl.welnolia.mtauron.features.common.teldator.TeldaTorScreenKt;
import pl.welnolia.mtauron.features.common.teldator.models.TeldaTorAPResultEnum;

public final class NavigatorAction implements Function1 {
    public final int index;
    /**
     * Passed first to every target, so all three act on the same navigator.
     */
    public final cafe.adriel.voyager.navigator.b_2 navigator;

    public NavigatorAction(cafe.adriel.voyager.navigator.b_2 navigator, int i) {
        this.index = i;
        this.navigator = navigator;
    }

    @Override // functions.Function1
    public final Object invoke(Object argument) {
        int index = this.index;
        cafe.adriel.voyager.navigator.b_2 navigator = this.navigator;
        switch (index) {
            case 0:
                return WelnoliaNavigatorKt.onNavigatorTransition(navigator, (g_2) argument);
            case 1:
                return MainContentKt.onMainContentEvent(navigator, (UnitValue) argument);
            default:
                // Any index besides 0 and 1 ends here, so the argument must then be a
                // TeldaTorAPResultEnum or the cast throws.
                return TeldaTorScreenKt.onTeldaTorResult(navigator, (TeldaTorAPResultEnum) argument);
        }
    }
}
