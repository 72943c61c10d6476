/*
 * Holds two composable content blocks for the balance details screen. Each block is built once in
 * the static initializer, kept in a static field and read through its getter. The app bar block
 * shows WelnoliaAppBar titled with the balanceDetailsTitle string resource, with insets from
 * WindowInsetsKt.getNone. The loading block shows WelnoliaNestedLoading. Both blocks wrap
 * BalanceDetailsContentDispatcher instances of kind 1 and kind 2, whose invoke calls back into the
 * public static entry points here, which forward to the private bodies.
 */
package pl.welnolia.mtauron.features.main.balanceDetails;

import U6.q_2;

import app.resources.Strings;

import androidx.compose.foundation.layout.c0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import j7.e_2;

import org.jetbrains.compose.resources.StringResource;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;
import pl.welnolia.mtauron.coreUi.extensions.WindowInsetsKt;
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoadingKt;

public final class ComposableSingletons$BalanceDetailsScreenKt {
    public static final ComposableSingletons$BalanceDetailsScreenKt INSTANCE = new ComposableSingletons$BalanceDetailsScreenKt();
    private static e_2 lambda$1420524164;
    private static e_2 lambda$731906757;

    static {
        // Each key passed to ComposableLambdaImpl equals the numeric suffix of the field it fills.
        BalanceDetailsContentDispatcher appBarContent = new BalanceDetailsContentDispatcher(1);
        lambda$1420524164 = new ComposableLambdaImpl(1420524164, appBarContent, false);
        // Kind 2 is not a special value: BalanceDetailsContentDispatcher treats every kind other
        // than 0 and 1 the same way.
        BalanceDetailsContentDispatcher loadingContent = new BalanceDetailsContentDispatcher(2);
        lambda$731906757 = new ComposableLambdaImpl(731906757, loadingContent, false);
    }

    public static q_2 balanceDetailsAppBarContent(Composer composer, int changed) {
        return lambda_1420524164$lambda$0(composer, changed);
    }

    public static q_2 nestedLoadingContent(Composer composer, int changed) {
        return lambda_731906757$lambda$1(composer, changed);
    }

    private static final q_2 lambda_1420524164$lambda$0(Composer composer, int changed) {
        // With changed = 2 the low two bits are 2, so shouldRun is false and flags is 0, which
        // takes the else branch; changed = 3 gives shouldRun true and flags 1.
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(flags, shouldRun)) {
            // Unlike the archival app bar, this call fills the fifth argument and ends with 110
            // instead of 126; 126 − 110 = 16 = 1 << 4, which matches that argument's zero-based
            // position of 4.
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((StringResource) Strings.balanceDetailsTitle.getValue(), composerImpl), false, false,
                    null, WindowInsetsKt.getNone(c0_2.a), null, null, composerImpl, 0, 110);
        } else {
            composerImpl.Q();
        }
        return q_2.a;
    }

    private static final q_2 lambda_731906757$lambda$1(Composer composer, int changed) {
        // This is the same bit test as the app bar body: only a low-two-bit value of 2 makes
        // shouldRun false.
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(flags, shouldRun)) {
            WelnoliaNestedLoadingKt.WelnoliaNestedLoading(composerImpl, 0);
        } else {
            composerImpl.Q();
        }
        return q_2.a;
    }

    /**
     * Both getters return the instances created in the static initializer, so repeated calls get
     * the same objects.
     */
    public final e_2 getLambda$1420524164$composeApp_googleProdRelease() {
        return lambda$1420524164;
    }

    public final e_2 getLambda$731906757$composeApp_googleProdRelease() {
        return lambda$731906757;
    }
}
