/*
 * Lets one Function2 class stand in for three composable bodies. The constructor captures a
 * navigator and a screenIndex. invoke then forwards the navigator, plus the Composer and the
 * integer flags it receives, to the function that the index selects; its arguments must be a
 * Composer and an Integer, or the casts fail.
 */
package pl.welnolia.mtauron.features.common.teldator;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalScreenKt;
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorScreenKt;

public final class ScreenContentLambda implements Function2 {
    public final cafe.adriel.voyager.navigator.b_2 navigator;
    public final int screenIndex;

    public ScreenContentLambda(cafe.adriel.voyager.navigator.b_2 navigator, int i) {
        this.screenIndex = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.screenIndex) {
            case 0:
                return TeldaTorScreenKt.errorDialogContent(this.navigator, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return EnergyAdvisorScreenKt.buildAppBar(this.navigator, (Composer) obj, ((Integer) obj2).intValue());
            // Any index other than 0 or 1, negative values included, falls through to the renewal
            // app bar, so an out-of-range index never fails here.
            default:
                return RenewalScreenKt.renewalAppBar(this.navigator, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
