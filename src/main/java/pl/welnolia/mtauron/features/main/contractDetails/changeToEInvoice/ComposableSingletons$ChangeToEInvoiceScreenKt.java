/*
 * Holds the loading indicator as one shared composable lambda, built once in a static field and
 * returned by the getter. The stored lambda is a ChangeToEInvoiceBiHandler of kind 2, which calls
 * renderLoading, and renderLoading runs the private body.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import pl.welnolia.mtauron.coreUi.state.WelnoliaLoadingKt;

public final class ComposableSingletons$ChangeToEInvoiceScreenKt {
    public static final ComposableSingletons$ChangeToEInvoiceScreenKt INSTANCE = new ComposableSingletons$ChangeToEInvoiceScreenKt();

    private static Function2 lambda$971568255 = new androidx.compose.runtime.internal.a_2(971568255, new ChangeToEInvoiceBiHandler(2), false);

    // Entry point used by ChangeToEInvoiceBiHandler to run the loading lambda.
    public static Unit renderLoading(Composer composer, int changed) {
        return lambda_971568255$lambda$0(composer, changed);
    }

    private static final Unit lambda_971568255$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // WelnoliaLoading is drawn only when N, given the low bit of changed and whether its low
        // two bits differ from 2, returns true. Otherwise skipToGroupEnd skips the group.
        if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
            WelnoliaLoadingKt.WelnoliaLoading(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$971568255$composeApp_googleProdRelease() {
        return lambda$971568255;
    }
}
