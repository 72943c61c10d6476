/*
 * Holds two shared composable lambdas for the account numbers screen, each built once at class
 * load by wrapping an AccountNumbersLambdaInvoker in a_2 with a fixed key. The invoker's kind
 * routes each call back here: kind 2 reaches nestedLoadingContent and kind 1 reaches
 * appBarContent. Each body either draws its widget or calls Q on the composer.
 */
package pl.welnolia.mtauron.features.main.accountNumbersForPayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.resources.Strings;

import androidx.compose.foundation.layout.c0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;
import pl.welnolia.mtauron.coreUi.extensions.WindowInsetsKt;
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoadingKt;

public final class ComposableSingletons$AccountNumbersForPaymentScreenKt {
    public static final ComposableSingletons$AccountNumbersForPaymentScreenKt INSTANCE = new ComposableSingletons$AccountNumbersForPaymentScreenKt();
    /**
     * Kind 2 reaches nestedLoadingContent through the invoker's default branch.
     */
    private static Function2 nestedLoadingLambda = new androidx.compose.runtime.internal.a_2(-283725205, new AccountNumbersLambdaInvoker(2), false);
    /**
     * Kind 1 routes calls to appBarContent.
     */
    private static Function2 appBarLambda = new androidx.compose.runtime.internal.a_2(-367451956, new AccountNumbersLambdaInvoker(1), false);

    public final Function2 getNestedLoadingLambda() {
        return nestedLoadingLambda;
    }

    public final Function2 getAppBarLambda() {
        return appBarLambda;
    }

    public static Unit nestedLoadingContent(l_2 composer, int $changed) {
        return nestedLoadingContentBody(composer, $changed);
    }

    private static final Unit nestedLoadingContentBody(l_2 composer, int i) {
        r_2 composerImpl = (r_2) composer;
        // Emits the content only when the composer decides this group has to run; otherwise skips it.
        if (composerImpl.N(i & 1, (i & 3) != 2)) {
            WelnoliaNestedLoadingKt.WelnoliaNestedLoading(composerImpl, 0);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    public static Unit appBarContent(l_2 composer, int $changed) {
        return appBarContentBody(composer, $changed);
    }

    private static final Unit appBarContentBody(l_2 composer, int i) {
        r_2 composerImpl = (r_2) composer;
        // N gets bit 0 of i and whether the low two bits differ from 2. For i = 2 it gets 0 and
        // false, and for i = 0 it gets 0 and true.
        if (composerImpl.N(i & 1, (i & 3) != 2)) {
            // The title is resolved from the accountNumbersForPaymentTitle string resource with
            // the current composer, and the insets come from WindowInsetsKt.getNone. The remaining
            // slots get fixed false or null values.
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) Strings.accountNumbersForPaymentTitle.getValue(), composerImpl), false, false, null, WindowInsetsKt.getNone(c0_2.a), null, null, composerImpl, 0, 110);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }
}
