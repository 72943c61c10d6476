/*
 * Bundles four captured values and a selector so one class can serve as the content lambda for
 * several screens: forgot password, order phone, fast-login configuration, PIN fast login, a
 * dashboard phone-number dialog and invoice filter headers. invoke casts each stored field to the
 * type its target function expects and passes the composer and change flags along. Each case reads
 * the slots in a different order and with different types, so the constructor used must put every
 * value in the slot its selector's case reads; a mismatch shows up only as a ClassCastException
 * when invoke runs.
 */
package pl.welnolia.mtauron.features.common.forgotPassword;

import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.focus.g_2;
import androidx.compose.ui.platform.w0_2;

import functions.ActionFactory;
import functions.Function1;
import functions.ResourceSupplier;

import java.util.List;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;
import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneScreenKt;
import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneViewModel;
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationScreenKt;
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationViewModel;
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginScreenKt;
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginViewModel;
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreenKt;
import pl.welnolia.mtauron.features.main.dashboard.DashboardViewModel;
import pl.welnolia.mtauron.features.main.invoices.filter.InvoicesFilterScreenKt;
import pl.welnolia.mtauron.features.main.invoices.filter.InvoicesFilterViewModel;

public final class ScreenContentLambda implements ActionFactory {
    // Chooses which screen's composable body this lambda runs
    public final int selector;
    /**
     * Generic slots whose type depends on selector, e.g. firstArg is a Q0_2 in cases 0 to 3 and
     * the default branch but a DashboardViewModel in case 4.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Fixes selector 1 for order-phone content; the parameter order here (first, second, fourth,
     * third) differs from the slot order case 1 reads, so callers must follow the declared order.
     */
    public ScreenContentLambda(Q0_2 firstArg, g_2 secondArg, cafe.adriel.voyager.navigator.b_2 fourthArg, OrderPhoneViewModel thirdArg) {
        this.selector = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object composer, Object changed) {
        switch (this.selector) {
            case 0:
                return ForgotPasswordScreenKt.forgotPasswordContent((ForgotPasswordViewModel) this.secondArg, (Function1) this.thirdArg, (Q0_2) this.firstArg, (ResourceSupplier) this.fourthArg, (l_2) composer, (Integer) changed);
            case 1:
                return OrderPhoneScreenKt.orderPhoneContent((Q0_2) this.firstArg, (g_2) this.secondArg, (OrderPhoneViewModel) this.thirdArg, (cafe.adriel.voyager.navigator.b_2) this.fourthArg, (l_2) composer, (Integer) changed);
            // Here secondArg carries the firebase provider and thirdArg the navigator-typed value,
            // unlike case 1 where the navigator sits in fourthArg.
            case 2:
                return FastLoginConfigurationScreenKt.fastLoginConfigurationContent((WelnoliaFirebaseProvider) this.secondArg, (cafe.adriel.voyager.navigator.b_2) this.thirdArg, (Q0_2) this.firstArg, (FastLoginConfigurationViewModel) this.fourthArg, (l_2) composer, (Integer) changed);
            case 3:
                return PinFastLoginScreenKt.pinFastLoginContent((w0_2) this.secondArg, (PinFastLoginViewModel) this.thirdArg, (cafe.adriel.voyager.navigator.b_2) this.fourthArg, (Q0_2) this.firstArg, (l_2) composer, (Integer) changed);
            // In this case firstArg holds the view model, not a Q0_2.
            case 4:
                return DashboardScreenKt.showCollectPhoneNumberDialog((WelnoliaDialog) this.secondArg, (WelnoliaFirebaseProvider) this.thirdArg, (DashboardViewModel) this.firstArg, (cafe.adriel.voyager.navigator.b_2) this.fourthArg, (l_2) composer, (Integer) changed);
            // Any selector outside 0 to 4 reaches this branch, which expects both secondArg and
            // fourthArg to be lists.
            default:
                return InvoicesFilterScreenKt.invoiceFilterHeaders((List) this.secondArg, (InvoicesFilterViewModel) this.thirdArg, (Q0_2) this.firstArg, (List) this.fourthArg, (l_2) composer, (Integer) changed);
        }
    }

    /**
     * Fixes selector 3 for PIN fast login, taking firstArg last.
     */
    public ScreenContentLambda(w0_2 secondArg, PinFastLoginViewModel thirdArg, cafe.adriel.voyager.navigator.b_2 fourthArg, Q0_2 firstArg) {
        this.selector = 3;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
    }

    /**
     * Lets the caller pick any selector; values arrive in the order second, third, first, fourth,
     * so a caller must match that order to the case its selector reaches.
     */
    public ScreenContentLambda(Object secondArg, Object thirdArg, Object firstArg, Object fourthArg, int selector) {
        this.selector = selector;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
    }
}
