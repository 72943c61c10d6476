/*
 * Builds the agreements app bar content once at class load and keeps it as a static ActionFactory.
 * An AgreementsSingletonLambda of kind 2, whose invoke lands in renderAppBar, is wrapped in an a_2
 * under key 821445236. The getter returns that same instance unchanged. The private body shows
 * WelnoliaAppBar titled with agreementsOptionText when N permits, and otherwise calls Q.
 */
package pl.welnolia.mtauron.features.intro.agreements;

import stdlib.UnitValue;

import app.resources.Strings;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import functions.ActionFactory;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$AgreementsScreenKt {

    public static final ComposableSingletons$AgreementsScreenKt INSTANCE = new ComposableSingletons$AgreementsScreenKt();
    private static ActionFactory lambda$821445236;

    static {
        AgreementsSingletonLambda content = new AgreementsSingletonLambda(2);
        lambda$821445236 = new androidx.compose.runtime.internal.a_2(821445236, content, false);
    }

    public static UnitValue renderAppBar(l_2 composer, int changed) {
        return lambda_821445236$lambda$0(composer, changed);
    }

    private static final UnitValue lambda_821445236$lambda$0(l_2 composer, int changed) {
        // For changed = 2 the masked value equals 2, so shouldCompose is false; for 0, 1 or 3 it
        // is true, and forceFlag keeps only bit 0.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r_2 composerImpl = (r_2) composer;
        // Render the app bar unless this group can be skipped
        if (composerImpl.N(forceFlag, shouldCompose)) {
            // Unlike the call-help and order-phone bars, the second argument here is false and the
            // trailing ints are 0 and 126 rather than 48 and 124.
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) Strings.agreementsOptionText.getValue(), composerImpl), false, false, null, null, null, null, composerImpl, 0, 126);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    public final ActionFactory getLambda$821445236$composeApp_googleProdRelease() {
        return lambda$821445236;
    }
}
