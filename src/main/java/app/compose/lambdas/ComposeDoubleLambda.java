/*
 * Stores the arguments of one of four composable content calls and replays them when invoked with
 * a composer and a changed-flags int. The mode chooses the target: 0 energy point, 1 text payment
 * row, 2 resource payment row, and any other value the fullscreen loading handler. Each argument
 * goes to the same position in every target call. The meaning of first and second depends on the
 * mode.
 */
package app.compose.lambdas;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.q_2;

import functions.ActionFactory;
import functions.ResourceSupplier;

import org.jetbrains.compose.resources.c_2;

import pl.welnolia.mtauron.coreUi.payment.PaymentRowItemKt;
import pl.welnolia.mtauron.coreUi.state.FullscreenLoadingHandlerKt;
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.components.EnergyPointComponentKt;
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails;

public final class ComposeDoubleLambda implements ActionFactory {

    /**
     * The mode picks both the target call and the casts that invoke() applies to first and second.
     */
    public final int mode;
    public final q_2 modifier;
    public final Object first;
    /**
     * Typed Object so that it can hold a String, a ResourceSupplier or an ActionFactory, depending
     * on the mode.
     */
    public final Object second;
    public final int index2;
    public final int count;
    public final boolean flag;

    /**
     * second is a String here, so this constructor works only for modes 1 and 2. With mode 0 or 3,
     * invoke() would fail to cast it to ResourceSupplier or ActionFactory.
     */
    public ComposeDoubleLambda(q_2 modifier, Object first, String second, boolean flag, int index2, int count, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.index2 = index2;
        this.count = count;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        // Unboxing throws NullPointerException if the flags are null.
        int changedFlags = ((Integer) p2).intValue();

        switch (mode) {
            // first and second must hold PaymentDetails and a ResourceSupplier, which only the
            // constructor that fixes mode 0 stores.
            case 0:
                PaymentDetails paymentDetails = (PaymentDetails) first;
                ResourceSupplier supplier = (ResourceSupplier) second;
                return EnergyPointComponentKt.energyPointComponentContent(modifier, paymentDetails, flag, supplier, index2, count, composer, changedFlags);

            case 1:
                return PaymentRowItemKt.textPaymentRowItemContent(modifier, (String) first, (String) second, flag, index2, count, composer, changedFlags);

            case 2:
                return PaymentRowItemKt.resourcePaymentRowItemContent(modifier, (c_2) first, (String) second, flag, index2, count, composer, changedFlags);

            // This branch covers mode 3 and every other value not matched above.
            default:
                ActionFactory actionFactory = (ActionFactory) first;
                ActionFactory callback = (ActionFactory) second;
                return FullscreenLoadingHandlerKt.callFullscreenLoadingHandler(modifier, flag, actionFactory, callback, index2, count, composer, changedFlags);
        }
    }

    /**
     * Fixes mode 0 so that the payment details and supplier meet the casts of case 0.
     */
    public ComposeDoubleLambda(q_2 modifier, PaymentDetails paymentDetails, boolean flag, ResourceSupplier supplier, int index2, int count) {
        this.mode = 0;
        this.modifier = modifier;
        this.first = paymentDetails;
        this.flag = flag;
        this.second = supplier;
        this.index2 = index2;
        this.count = count;
    }

    /**
     * Fixes mode 3. Both action factories reach the loading handler in the order they are given
     * here.
     */
    public ComposeDoubleLambda(q_2 modifier, boolean flag, ActionFactory actionFactory, ActionFactory callback, int index2, int count) {
        this.mode = 3;
        this.modifier = modifier;
        this.flag = flag;
        this.first = actionFactory;
        this.second = callback;
        this.index2 = index2;
        this.count = count;
    }
}
