/*
 * Holds three composable lambdas as static singletons, each built once in the static initializer
 * from a ComposeLambdaBody and a numeric key passed to a_2. Each private body draws one drawable:
 * it tests the changed bits, then either resolves a resource through i_2.a and passes it to g_2.b,
 * or calls Q. The public invokeLambda methods forward to these bodies, and the getters return the
 * stored Function2 objects.
 */
package pl.welnolia.mtauron.coreUi;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.resources.DrawableResources;
import app.resources.IconRegistry;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.dispatch.ComposeLambdaBody;

import org.jetbrains.compose.resources.DrawableResource;

public final class ComposableSingletons$WelnoliaAppBarKt {

    public final static ComposableSingletons$WelnoliaAppBarKt INSTANCE = new ComposableSingletons$WelnoliaAppBarKt();

    private static Function2 _lambda$_1373688265;

    private static Function2 lambda$93043631;

    private static Function2 lambda$741271088;

    static {
        // Each body gets its own second argument (10, 11, 12), and each a_2 key repeats the number
        // in its field name, negative for the underscore-prefixed field.
        ComposeLambdaBody body_1373688265 = new ComposeLambdaBody((byte) 0, 10);
        _lambda$_1373688265 = new androidx.compose.runtime.internal.a_2(-1373688265, body_1373688265, false);
        ComposeLambdaBody body93043631 = new ComposeLambdaBody((byte) 0, 11);
        lambda$93043631 = new androidx.compose.runtime.internal.a_2(93043631, body93043631, false);
        ComposeLambdaBody body741271088 = new ComposeLambdaBody((byte) 0, 12);
        lambda$741271088 = new androidx.compose.runtime.internal.a_2(741271088, body741271088, false);
    }

    public static Unit invokeLambda93043631(Composer composer, int changed) {
        return lambda_93043631$lambda$1(composer, changed);
    }

    /**
     * Each invokeLambda method forwards to the private body that carries the same number.
     */
    public static Unit invokeLambda_1373688265(Composer composer, int changed) {
        return lambda__1373688265$lambda$0(composer, changed);
    }

    public static Unit invokeLambda741271088(Composer composer, int changed) {
        return lambda_741271088$lambda$2(composer, changed);
    }

    private static final Unit lambda_741271088$lambda$2(Composer composer, int changed) {
        // Only changed values whose low two bits equal 2 give false: 6 (binary 110) gives false
        // with force 0, while 7 gives true with force 1.
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(force, shouldRender)) {
            Lazy lazyResource = DrawableResources.defaultDrawable;
            // Reads the lazy iconDrawable value and casts it to DrawableResource; the cast throws
            // ClassCastException if the lazy holds another type.
            androidx.compose.foundation.g_2.b(org.jetbrains.compose.resources.i_2.a((DrawableResource) DrawableResources.iconDrawable.getValue(),
                    composerImpl, 0), null, null, null, null, 0.0F, null, composerImpl, 48, 124);
        } else {
            // When N returns false, the drawing call is skipped and only Q runs.
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_93043631$lambda$1(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(force, shouldRender)) {
            // Uses IconRegistry.getActionIcon() directly, with no lazy lookup or cast, unlike the
            // other two bodies.
            androidx.compose.foundation.g_2.b(org.jetbrains.compose.resources.i_2.a(IconRegistry.getActionIcon(), composerImpl, 0), null, null,
                    null, null, 0.0F, null, composerImpl, 48, 124);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1373688265$lambda$0(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(force, shouldRender)) {
            Lazy lazyResource = IconRegistry.defaultIcon;
            // Same drawing call as the other bodies, but the resource comes from the lazy
            // IconRegistry.appBarIcon, cast to DrawableResource.
            androidx.compose.foundation.g_2.b(org.jetbrains.compose.resources.i_2.a((DrawableResource) IconRegistry.appBarIcon.getValue(),
                    composerImpl, 0), null, null, null, null, 0.0F, null, composerImpl, 48, 124);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * These getters return the Function2 objects created in the static block, the same instance on
     * every call.
     */
    public final Function2 getLambda$_1373688265$composeApp_googleProdRelease() {
        return _lambda$_1373688265;
    }

    public final Function2 getLambda$741271088$composeApp_googleProdRelease() {
        return lambda$741271088;
    }

    public final Function2 getLambda$93043631$composeApp_googleProdRelease() {
        return lambda$93043631;
    }
}
