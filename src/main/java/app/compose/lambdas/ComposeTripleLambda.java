/*
 * Sends a three-argument call to one of ten targets chosen by the mode. Most modes cast the
 * arguments to a content parameter, a composer and a boxed flags Integer, then forward them to a
 * stored composable. Mode 3 runs its own skip check before calling j_2.d. Mode 4 instead builds a
 * bottom shadow shape from a shape, density and layout direction. The instance holds no state but
 * the mode, so it can be reused freely.
 */
package app.compose.lambdas;

import density.DensityScope;

import common.UnitValue;

import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.graphics.H;
import androidx.compose.ui.unit.LayoutDirection;

import cafe.adriel.voyager.navigator.b_2;

import coil3.compose.j_2;
import coil3.compose.u_2;

import functions.ComposableFunction3;

import pl.welnolia.mtauron.core.voyager.ComposableSingletons$WelnoliaNavigatorKt;
import pl.welnolia.mtauron.coreUi.extensions.ModifierKt;
import pl.welnolia.mtauron.coreUi.state.ComposableSingletons$FullscreenCombinedAsyncHandlerKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences.OpenSourceScreenKt;
import pl.welnolia.mtauron.features.main.dashboard.ComposableSingletons$DashboardScreenKt;
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.components.ComposableSingletons$EnergyAdvisorEmptyListKt;

public final class ComposeTripleLambda implements ComposableFunction3 {

    public final int mode;

    public ComposeTripleLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (mode) {
            case 0:
                return ComposableSingletons$EnergyAdvisorEmptyListKt.emptyListCardContent((t_2) p1, (l_2) p2, (Integer) p3);

            case 1:
                return ComposableSingletons$WelnoliaNavigatorKt.firstNavigatorContent((b_2) p1, (l_2) p2, (Integer) p3);

            case 2:
                return ComposableSingletons$WelnoliaNavigatorKt.secondNavigatorContent((b_2) p1, (l_2) p2, (Integer) p3);

            case 3:
                u_2 uiState = (u_2) p1;
                r_2 composer3 = (r_2) ((l_2) p2);
                // Unboxing throws NullPointerException if the flags are null.
                int p3Int = ((Integer) p3).intValue();
                // If bits 2 and 4 carry no change state for uiState, the composer fills them in: 4
                // if f() reports a change, 2 if not. For example, flags 0 with an unchanged state
                // become 2.
                if ((p3Int & 6) == 0) {
                    p3Int |= composer3.f(uiState) ? 4 : 2;
                }
                // draws the content unless the composer lets this group be skipped
                if (composer3.N(p3Int & 1, (p3Int & 19) != 18)) {
                    // Only the low bits (mask 14) are passed on as the flags for this call.
                    j_2.d(uiState, null, null, null, null, 0.0f, false, composer3, p3Int & 14);
                } else {
                    composer3.Q();
                }
                // Always returns the Unit value, whether it drew or skipped.
                return UnitValue.INSTANCE;

            case 4:
                // Returns the shape itself, not Unit. p2 here is a density scope, not a composer.
                return ModifierKt.createBottomShadowShape((H) p1, (DensityScope) p2, (LayoutDirection) p3);

            case 5:
                return ComposableSingletons$FullscreenCombinedAsyncHandlerKt.combinedErrorContent((Throwable) p1, (l_2) p2, (Integer) p3);

            case 6:
                return ComposableSingletons$DashboardScreenKt.firstSlideScreenContent((b_2) p1, (l_2) p2, (Integer) p3);

            case 7:
                return ComposableSingletons$DashboardScreenKt.secondSlideScreenContent((b_2) p1, (l_2) p2, (Integer) p3);

            case 8:
                return ComposableSingletons$DashboardScreenKt.thirdSlideScreenContent((b_2) p1, (l_2) p2, (Integer) p3);

            // Every mode above 8 ends up here and casts p1 to n.
            default:
                return OpenSourceScreenKt.openSourceScaffoldContent((n) p1, (l_2) p2, (Integer) p3);
        }
    }
}
