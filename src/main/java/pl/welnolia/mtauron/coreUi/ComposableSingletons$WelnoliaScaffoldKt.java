/*
 * Holds five composable lambdas as static singletons, each created once in the static initializer
 * from a ComposeLambdaBody and a numeric key passed to a_2. All five private bodies share one
 * shape: they compute two values from the changed bits and call Q only when N returns false,
 * drawing nothing in any case. The invokeLambda methods forward to these bodies by matching
 * number. The getters hand out the stored Function2 instances unchanged.
 */
package pl.welnolia.mtauron.coreUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.dispatch.ComposeLambdaBody;

public final class ComposableSingletons$WelnoliaScaffoldKt {

    public final static ComposableSingletons$WelnoliaScaffoldKt INSTANCE = new ComposableSingletons$WelnoliaScaffoldKt();

    private static Function2 lambda$237516472;

    private static Function2 lambda$1913010120;

    private static Function2 _lambda$_258561593;

    private static Function2 _lambda$_1640538712;

    private static Function2 lambda$444669528;

    static {
        // The bodies receive second arguments 13 to 17 in declaration order, continuing the 10 to
        // 12 used by the app bar singletons.
        ComposeLambdaBody body237516472 = new ComposeLambdaBody((byte) 0, 13);
        lambda$237516472 = new androidx.compose.runtime.internal.a_2(237516472, body237516472, false);
        ComposeLambdaBody body1913010120 = new ComposeLambdaBody((byte) 0, 14);
        lambda$1913010120 = new androidx.compose.runtime.internal.a_2(1913010120, body1913010120, false);
        ComposeLambdaBody body_258561593 = new ComposeLambdaBody((byte) 0, 15);
        _lambda$_258561593 = new androidx.compose.runtime.internal.a_2(-258561593, body_258561593, false);
        ComposeLambdaBody body_1640538712 = new ComposeLambdaBody((byte) 0, 16);
        _lambda$_1640538712 = new androidx.compose.runtime.internal.a_2(-1640538712, body_1640538712, false);
        ComposeLambdaBody body444669528 = new ComposeLambdaBody((byte) 0, 17);
        lambda$444669528 = new androidx.compose.runtime.internal.a_2(444669528, body444669528, false);
    }

    /**
     * The invokers are listed in a different order from the bodies, but each one forwards to the
     * body with the same number.
     */
    public static Unit invokeLambda_1640538712(Composer composer, int changed) {
        return lambda__1640538712$lambda$3(composer, changed);
    }

    public static Unit invokeLambda237516472(Composer composer, int changed) {
        return lambda_237516472$lambda$0(composer, changed);
    }

    public static Unit invokeLambda1913010120(Composer composer, int changed) {
        return lambda_1913010120$lambda$1(composer, changed);
    }

    public static Unit invokeLambda_258561593(Composer composer, int changed) {
        return lambda__258561593$lambda$2(composer, changed);
    }

    public static Unit invokeLambda444669528(Composer composer, int changed) {
        return lambda_444669528$lambda$4(composer, changed);
    }

    // Empty slot content: nothing is emitted.
    private static final Unit lambda_1913010120$lambda$1(Composer composer, int changed) {
        // For changed = 6 (binary 110), the low two bits equal 2, so shouldRender is false; for 5
        // they equal 1, so it is true, with force 1.
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The test is negated: a true result from N leaves nothing to do, and only a false result
        // leads to Q.
        if (!composerImpl.N(force, shouldRender)) {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical in shape to the body above: a false result from N leads to Q, and anything else
     * returns Unit right away.
     */
    private static final Unit lambda_237516472$lambda$0(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.N(force, shouldRender)) {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape again: the two bit tests feed N, and Q runs only on a false result.
     */
    private static final Unit lambda_444669528$lambda$4(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.N(force, shouldRender)) {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the other bodies; a change made here affects only this singleton, because each
     * key has its own method.
     */
    private static final Unit lambda__1640538712$lambda$3(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.N(force, shouldRender)) {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the other bodies; no composable content is emitted on either branch.
     */
    private static final Unit lambda__258561593$lambda$2(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.N(force, shouldRender)) {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * These getters return the Function2 objects created in the static block, the same instance on
     * every call.
     */
    public final Function2 getLambda$_1640538712$composeApp_googleProdRelease() {
        return _lambda$_1640538712;
    }

    public final Function2 getLambda$_258561593$composeApp_googleProdRelease() {
        return _lambda$_258561593;
    }

    public final Function2 getLambda$1913010120$composeApp_googleProdRelease() {
        return lambda$1913010120;
    }

    public final Function2 getLambda$237516472$composeApp_googleProdRelease() {
        return lambda$237516472;
    }

    public final Function2 getLambda$444669528$composeApp_googleProdRelease() {
        return lambda$444669528;
    }
}
