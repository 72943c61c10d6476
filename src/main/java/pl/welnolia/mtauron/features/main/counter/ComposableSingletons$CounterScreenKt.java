/*
 * Keeps two shared composable lambdas for the counter screen, each created once in a static field
 * and returned by its getter. One draws the app bar titled from counterTitle, and the other draws
 * WelnoliaNestedLoading. Each lambda is a CounterBiHandler, kind 2 for the app bar and kind 3 for
 * the nested loading. That handler calls back into the matching public render method here, which
 * forwards to a private body. Both bodies use the same guard: when N returns false, the group is
 * skipped rather than drawn.
 */
package pl.welnolia.mtauron.features.main.counter;

import kotlin.Unit;

import app.resources.StringResources3;

import androidx.compose.foundation.layout.c0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.r_2;
import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;
import pl.welnolia.mtauron.coreUi.extensions.WindowInsetsKt;
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoadingKt;

public final class ComposableSingletons$CounterScreenKt {
    public static final ComposableSingletons$CounterScreenKt INSTANCE = new ComposableSingletons$CounterScreenKt();

    private static Function2 lambda$1589850834 = new androidx.compose.runtime.internal.a_2(1589850834, new CounterBiHandler(2), false);

    /**
     * Kind 3 falls to the handler's default branch, which is the nested-loading renderer.
     */
    private static Function2 _lambda$_144400777 = new androidx.compose.runtime.internal.a_2(-144400777, new CounterBiHandler(3), false);

    public final Function2 getLambda$_144400777$composeApp_googleProdRelease() {
        return _lambda$_144400777;
    }

    public final Function2 getLambda$1589850834$composeApp_googleProdRelease() {
        return lambda$1589850834;
    }

    // Entry points used by CounterBiHandler to run the composable lambdas.
    public static Unit renderNestedLoading(Composer composer, int i) {
        return lambda__144400777$lambda$1(composer, i);
    }

    public static Unit renderAppBar(Composer composer, int i) {
        return lambda_1589850834$lambda$0(composer, i);
    }

    private static final Unit lambda__144400777$lambda$1(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(i & 1, (i & 3) != 2)) {
            WelnoliaNestedLoadingKt.WelnoliaNestedLoading(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_1589850834$lambda$0(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(i & 1, (i & 3) != 2)) {
            // The title comes from the counterTitle resource. The other arguments are the same
            // fixed values used by the contract menu's app bar call.
            WelnoliaAppBarKt.WelnoliaAppBar(r_2.i((z_2) StringResources3.counterTitle.getValue(), composerImpl), false, false, null, WindowInsetsKt.getNone(c0_2.a), null, null, composerImpl, 0, 110);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
