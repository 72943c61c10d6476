/*
 * Packs six different two-argument screen lambdas into one class: kind picks which static screen
 * function invoke forwards to, and the five Object fields hold the values that function needs. A
 * constructor sets the fields once and they never change afterwards. Their real types depend on
 * kind and are checked only by the casts inside invoke. invoke receives a composer (l_2) and a
 * boxed Integer, and passes both on to the chosen function along with the stored values.
 */
package pl.welnolia.mtauron.coreUi.state;

import androidx.compose.material.o;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.platform.w0_2;

import cafe.adriel.voyager.navigator.b_2;

import j7.e_2;
import j7.f_2;

import java.util.List;

import kotlinx.coroutines.A_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.core.state.Async;
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinScreenKt;
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinViewModel;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterScreenKt;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterViewModel;
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreenKt;
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterScreenKt;
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterViewModel;

public final class AsyncScreenLambda implements e_2 {
    /**
     * Kinds 0 to 4 each pick a named target; any other value, whether negative or above 4, falls
     * through to the payment-list filter branch.
     */
    public final int kind;
    public final Object payload;
    public final Object provider;
    public final Object content;
    public final Object handler;
    public final Object extra;

    public AsyncScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.payload = obj;
        this.provider = obj2;
        this.content = obj3;
        this.handler = obj4;
        this.extra = obj5;
    }

    // Dispatches to the screen lambda selected by kind.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A stored value of the wrong type for this kind throws ClassCastException here rather
        // than at construction, and a null second argument throws NullPointerException when it is
        // unboxed.
        switch (this.kind) {
            case 0:
                return FullscreenAsyncHandlerKt.fullscreenAsyncHandler2$lambda$4(
                        (f_2) this.provider, (e_2) this.content, (e_2) this.handler,
                        (e_2) this.extra, (Async) this.payload, (l_2) obj, ((Integer) obj2).intValue());
            case 1:
                // Kind 1 reads two Async values, from payload and handler, and two f_2 values,
                // from provider and extra.
                return FullscreenCombinedAsyncHandlerKt.fullscreenCombinedAsyncHandler2$lambda$5(
                        (Async) this.payload, (Async) this.handler, (f_2) this.provider,
                        (f_2) this.extra, (e_2) this.content, (l_2) obj, ((Integer) obj2).intValue());
            case 2:
                return SetNewPinScreenKt.SetNewPinFormContent$lambda$5$lambda$8$lambda$7$lambda$4$lambda$3$lambda$2$lambda$1$lambda$0(
                        (SetNewPinViewModel) this.payload, (Q0_2) this.provider,
                        (w0_2) this.content, (m_2) this.handler, (m_2) this.extra, (l_2) obj, ((Integer) obj2).intValue());
            case 3:
                // Kind 3 and the default branch take the same argument shape (List, view model,
                // Q0_2, List, List) and differ only in the view model type and the target
                // function.
                return ArchivalInvoiceFilterScreenKt.filterHeadersContent$lambda$0$lambda$13$lambda$12$lambda$6$lambda$5$lambda$4$lambda$3$lambda$2$lambda$1(
                        (List) this.payload, (ArchivalInvoiceFilterViewModel) this.provider, (Q0_2) this.content,
                        (List) this.handler, (List) this.extra, (l_2) obj, ((Integer) obj2).intValue());
            case 4:
                return DashboardScreenKt.BottomNavigationBar$lambda$0(
                        (d0) this.payload, (WelnoliaFirebaseProvider) this.provider, (A_2) this.content, (o) this.handler, (b_2) this.extra, (l_2) obj, ((Integer) obj2).intValue());
            default:
                return PaymentListFilterScreenKt.columnContent$lambda$0$lambda$13$lambda$12$lambda$6$lambda$5$lambda$4$lambda$3$lambda$2$lambda$1(
                        (List) this.payload, (PaymentListFilterViewModel) this.provider, (Q0_2) this.content,
                        (List) this.handler, (List) this.extra, (l_2) obj, ((Integer) obj2).intValue());
        }
    }

    // Builds the combined async handler lambda (kind 1).
    public AsyncScreenLambda(Async payload, Async handler, f_2 provider, f_2 extra, e_2 content) {
        // The parameters come in a different order than in the general constructor: the second one
        // is stored in handler, not provider, so the two constructors cannot be swapped by
        // position.
        this.kind = 1;
        this.payload = payload;
        this.handler = handler;
        this.provider = provider;
        this.extra = extra;
        this.content = content;
    }
}
